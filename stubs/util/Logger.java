// Stand-in for OkGo's OkLogger.
package util;

import android.util.Log;

public class Logger {
    private static final String TAG = "OkGo";

    public static void printStackTrace(Throwable t) {
        Log.w(TAG, t);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
