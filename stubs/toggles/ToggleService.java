// Stand-in for a Facebook SDK app-events manager: enabled, then started.
package toggles;

public final class ToggleService {
    public static final ToggleService INSTANCE = new ToggleService();
    public static boolean enabled;
    public boolean started;

    public void start() {
        started = enabled;
    }
}
