// Stand-in for the Facebook SDK's error reporter: writes to logcat.
package errors;

import android.util.Log;

import logging.LogTags;

public final class ErrorReporter {
    public static void report(Exception e) {
        Log.e(LogTags.TAG, "error", e);
    }
}
