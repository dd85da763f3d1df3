// Stand-in for OpenVPN for Android's VpnStatus: the last connection level and state, the state and
// byte-count listeners, and the in-memory log.
package vpn.service;

import android.os.Build;
import android.os.Handler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.LogLevel;

public final class VpnStatus {
    private static final int MAX_LOG_ENTRIES = 1000;

    public static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    public static final LinkedList<LogEntry> logBuffer = new LinkedList<>();
    // The stand-in writes no log file, so there is no handler to trim it.
    public static Handler logFileHandler;

    private static String lastState = "NOPROCESS";
    private static String lastMessage = "";
    private static int lastResId;
    private static StateListener stateListener;
    private static ByteCountListener byteCountListener;
    private static long lastIn;
    private static long lastOut;
    private static final List<LogListener> logListeners = new CopyOnWriteArrayList<>();

    private VpnStatus() {
    }

    public static ConnectionStatus getLastLevel() {
        return lastLevel;
    }

    // The stand-in keeps one state listener: a new one replaces the last and is told the current
    // state at once.
    public static synchronized void addStateListener(StateListener listener) {
        stateListener = listener;
        if (listener != null) {
            listener.updateState(lastState, lastMessage, lastResId, lastLevel, null);
        }
    }

    // One byte-count listener as well: a new one replaces the last.
    public static synchronized void addByteCountListener(ByteCountListener listener) {
        byteCountListener = listener;
    }

    public static void addLogListener(LogListener listener) {
        logListeners.add(listener);
    }

    public static void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    public static void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        StateListener listener;
        synchronized (VpnStatus.class) {
            lastState = state;
            lastMessage = message;
            lastResId = resId;
            lastLevel = level;
            listener = stateListener;
        }
        addLogEntry(new LogEntry(LogLevel.INFO, "state " + state + (message == null || message.isEmpty() ? "" : ", " + message),
                0, System.currentTimeMillis()), false, false);
        if (listener != null) {
            listener.updateState(state, message, resId, level, null);
        }
    }

    // The engine's running byte totals; the listener gets them with the change since the last call.
    // Totals below the last ones start a new count (a new connection).
    public static void updateByteCount(long in, long out) {
        ByteCountListener listener;
        long diffIn;
        long diffOut;
        synchronized (VpnStatus.class) {
            diffIn = in >= lastIn ? in - lastIn : in;
            diffOut = out >= lastOut ? out - lastOut : out;
            lastIn = in;
            lastOut = out;
            listener = byteCountListener;
        }
        if (listener != null) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    public static void logError(int resId) {
        addLogEntry(new LogEntry(LogLevel.ERROR, null, resId, System.currentTimeMillis()), false, false);
    }

    public static void logStartupInfo() {
        addLogEntry(new LogEntry(LogLevel.INFO, "Starting on Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + "), " + Build.MANUFACTURER + " " + Build.MODEL,
                0, System.currentTimeMillis()), false, false);
    }

    // cachedLine marks a line read back from a log cache; the stand-in keeps no cache, so it only
    // stores and forwards. enforceUnique drops a line already in the buffer.
    public static void addLogEntry(LogEntry entry, boolean cachedLine, boolean enforceUnique) {
        synchronized (VpnStatus.class) {
            if (enforceUnique) {
                for (Iterator<LogEntry> it = logBuffer.iterator(); it.hasNext(); ) {
                    if (it.next().sameAs(entry)) {
                        return;
                    }
                }
            }
            logBuffer.addLast(entry);
            while (logBuffer.size() > MAX_LOG_ENTRIES) {
                logBuffer.removeFirst();
            }
        }
        for (LogListener listener : logListeners) {
            listener.onLogEntry(entry);
        }
    }
}
