// Stand-in for Google Mobile Ads' flag registry: INIT_ON_BG_THREAD and APP_OPEN_LOAD_ON_BG_THREAD
// choose background initialization and background app-open loading; the stand-in leaves both off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    public static final Flag INIT_ON_BG_THREAD = new Flag("gads:init_on_bg_thread", Boolean.FALSE);
    public static final Flag APP_OPEN_LOAD_ON_BG_THREAD = new Flag("gads:app_open_load_on_bg_thread", Boolean.FALSE);

    /** Loads the flags once; the stand-in's flags have only their defaults. */
    public static void load(Context context) {
    }
}
