// Stand-in for OpenVPN for Android's LogItem: one log line, as text or as a string resource.
package vpn.service;

import android.content.Context;

import logging.LogLevel;

public final class LogEntry {
    public final long timestamp;
    public final LogLevel level;
    private final String message;
    private final int resId;

    public LogEntry(String message, long timestamp) {
        this(LogLevel.DEBUG, message, 0, timestamp);
    }

    LogEntry(LogLevel level, String message, int resId, long timestamp) {
        this.level = level;
        this.message = message;
        this.resId = resId;
        this.timestamp = timestamp;
    }

    public String getMessage(Context context) {
        if (message != null) {
            return message;
        }
        return context != null ? context.getString(resId) : "resource 0x" + Integer.toHexString(resId);
    }

    boolean sameAs(LogEntry other) {
        return timestamp == other.timestamp && level == other.level && resId == other.resId
                && (message == null ? other.message == null : message.equals(other.message));
    }
}
