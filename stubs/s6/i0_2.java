// Stand-in for Google Mobile Ads' client logger: writes to the Android log.
package s6;

import android.util.Log;

public final class i0_2 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void l(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
