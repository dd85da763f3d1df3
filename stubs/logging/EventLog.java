// Stand-in for the Facebook SDK's logger and its start of the stored crash reports.
package logging;

public final class EventLog {
    public static int initialized;

    public static void initialize() {
        initialized++;
    }
}
