// Stand-in for a Facebook SDK app-events manager: enabled, then started.
package services;

public final class StartableService {
    public static final StartableService INSTANCE = new StartableService();
    public static boolean enabled;
    public boolean started;

    public void start() {
        started = enabled;
    }
}
