// Stand-in for one of the analytics SDK's log levels: writes to logcat and keeps the last line.
package analytics;

import android.util.Log;

public final class LogChannel {
    public final int priority;
    public String last;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void write(String message) {
        last = message;
        Log.println(priority, "FA", message);
    }

    public void writeOneArg(Object arg, String message) {
        write(message + ", " + arg);
    }

    public void writeTwoArgs(Object first, Object second, String message) {
        write(message + ", " + first + ", " + second);
    }

    public void writeThreeArgs(String message, Object first, Object second, Object third) {
        write(message + ", " + first + ", " + second + ", " + third);
    }
}
