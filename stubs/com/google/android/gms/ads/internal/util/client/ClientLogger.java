// Stand-in for Google Mobile Ads' client logger: writes to the Android log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class ClientLogger {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
