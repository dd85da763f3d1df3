package logs;

import android.util.Log;

/** The TLS platform's log: the warning level as a warning, anything else as debug, tag "OkHttp". */
public final class AndroidLog {
    private AndroidLog() {
    }

    public static void log(int level, String message, Throwable t) {
        String text = t == null ? message : message + "\n" + Log.getStackTraceString(t);
        Log.println(level == Log.WARN ? Log.WARN : Log.DEBUG, "OkHttp", text);
    }
}
