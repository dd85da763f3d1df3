// Stand-in for the Adjust SDK (com.adjust.sdk): sends nothing; it keeps the config and whether
// the app is in the foreground, and logs each tracked event.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (event == null || event.eventToken == null) {
            return;
        }
        Log.d("Adjust", "event " + event.eventToken + " " + event.callbackParameters
                + (config == null ? " (before onCreate)" : "") + (resumed ? "" : " (background)"));
    }
}
