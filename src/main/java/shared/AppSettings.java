package shared;

/**
 * App settings read when a profile is written.
 */
public final class AppSettings {
    // When set, the app's own package is left out of the tunnel.
    public static boolean excludeOwnApp = false;

    private AppSettings() {
    }
}
