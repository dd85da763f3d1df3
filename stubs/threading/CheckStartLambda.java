// Stand-in for Google Play services' main-thread precondition.
package threading;

import android.os.Looper;

public final class CheckStartLambda {
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
