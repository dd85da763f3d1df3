// Stand-in for a Facebook SDK app-events manager: enabled, then started.
package modules;

public final class ToggleModule {
    public static final ToggleModule INSTANCE = new ToggleModule();
    public static boolean enabled;
    public boolean started;

    public void start() {
        started = enabled;
    }
}
