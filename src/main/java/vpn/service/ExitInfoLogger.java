/*
 * Copies log entries into the Android system log and records process exit reasons as log entries.
 * onLogEntry builds the tag from packageName plus a fixed suffix, adds an age marker to stale
 * entries, and picks the Log method from the entry's level ordinal. logExitReason is static: it
 * builds an entry from the prefix and the exit info's text, stamps it with the exit info's own
 * timestamp, and ignores null.
 */
package vpn.service;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Locale;

import logging.LogLevel;

public final class ExitInfoLogger implements LogListener {
    public final StatusCallbacks callbacks = new StatusCallbacks();
    public Context context;
    public File cacheDir;
    public final StatusServiceConnection connection = new StatusServiceConnection(2, this);
    /**
     * Placeholder used until the package name is assigned.
     */
    public String packageName = "(packageName not yet set)";

    public static void logExitReason(ApplicationExitInfo applicationExitInfo, String prefix) {
        if (applicationExitInfo != null) {
            VpnStatus.addLogEntry(new LogEntry(prefix + applicationExitInfo, applicationExitInfo.getTimestamp()), false, true);
        }
    }

    @Override
    public final void onLogEntry(LogEntry logEntry) {
        String logTag = packageName + "(OpenVPN)";
        long age = System.currentTimeMillis() - logEntry.timestamp;
        // Entries older than 5 seconds get their age in whole seconds, for example 12,345 ms
        // becomes "[12s ago]".
        if (age > 5000L) {
            logTag = logTag + String.format(Locale.US, "[%ds ago]", age / 1000L);
        }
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
            // Ordinal 2 and any ordinal not listed above are logged as warnings.
            default:
                Log.w(logTag, logEntry.getMessage(context));
                break;
        }
    }
}
