// Stand-in for Google Mobile Ads' flag registry: p9 and q9 choose background initialization and
// background app-open loading; the stand-in leaves both off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xe_2 {
    public static final te_2 p9 = new te_2("gads:init_on_bg_thread", Boolean.FALSE);
    public static final te_2 q9 = new te_2("gads:app_open_load_on_bg_thread", Boolean.FALSE);

    /** Loads the flags once; the stand-in's flags have only their defaults. */
    public static void a(Context context) {
    }
}
