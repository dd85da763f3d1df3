package com.google.android.gms.internal.ads;

import android.app.ActivityManager;

import java.util.List;

/**
 * Compiler-outlined API 30 call: the latest five exit records of every process of this app.
 */
public final class m9_2 {
    private m9_2() {
    }

    public static List z(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 5);
    }
}
