// Stand-in for OpenVPN for Android's log level of a log line.
package logging;

public enum LogLevel {
    INFO,
    ERROR,
    WARNING,
    VERBOSE,
    DEBUG;

    public static int ordinalOf(LogLevel level) {
        return level.ordinal();
    }
}
