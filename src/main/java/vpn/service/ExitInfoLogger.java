package vpn.service;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.ServiceConnection;
import android.util.Log;

import java.io.File;
import java.util.Locale;

import logging.LogLevel;

public final class ExitInfoLogger implements LogListener {
    public final StatusCallbacks logBuffer = new StatusCallbacks();
    public Context context;
    public File file;
    public final StatusServiceConnection handler = new StatusServiceConnection(2, this);
    /**
     * Placeholder tag used until the package name is assigned.
     */
    public String tag = "(packageName not yet set)";

    // The application's names for tag, file, handler and logExitInfo.
    public String getPackageName() {
        return tag;
    }

    public void setPackageName(String packageName) {
        tag = packageName;
    }

    public File getCacheDir() {
        return file;
    }

    public void setCacheDir(File cacheDir) {
        file = cacheDir;
    }

    public ServiceConnection getConnection() {
        return handler;
    }

    public static void logExitReason(ApplicationExitInfo applicationExitInfo, String prefix) {
        logExitInfo(applicationExitInfo, prefix);
    }

    public static void logExitInfo(ApplicationExitInfo applicationExitInfo, String prefix) {
        // A null exit record is ignored; the entry keeps the exit's own timestamp rather than the
        // current time.
        if (applicationExitInfo != null) {
            VpnStatus.addLogEntry(new LogEntry(prefix + applicationExitInfo, applicationExitInfo.getTimestamp()), false, true);
        }
    }

    @Override
    public final void onLogEntry(LogEntry logEntry) {
        String logTag = tag + "(OpenVPN)";
        // Entries older than 5 seconds get their age in whole seconds in the tag, e.g. 12,400 ms
        // gives "[12s ago]".
        long age = System.currentTimeMillis() - logEntry.timestamp;
        if (age > 5000L) {
            logTag = logTag + String.format(Locale.US, "[%ds ago]", age / 1000L);
        }
        // Ordinals 0, 1, 3 and 4 map to info, error, verbose and debug; 2 and any other value log
        // as a warning.
        switch (LogLevel.ordinalOf(logEntry.level)) {
            case 0:
                Log.i(logTag, logEntry.getMessage(context));
                break;
            case 1:
                Log.e(logTag, logEntry.getMessage(context));
                break;
            case 3:
                Log.v(logTag, logEntry.getMessage(context));
                break;
            case 4:
                Log.d(logTag, logEntry.getMessage(context));
                break;
            default:
                Log.w(logTag, logEntry.getMessage(context));
                break;
        }
    }
}
