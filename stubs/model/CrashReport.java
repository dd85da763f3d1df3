// Stand-in for Crashlytics' report event: its time, type and log text.
package model;

public final class CrashReport {
    public final long timestamp;
    public final String type;
    public final String log;

    public CrashReport(long timestamp, String type, String log) {
        this.timestamp = timestamp;
        this.type = type;
        this.log = log;
    }
}
