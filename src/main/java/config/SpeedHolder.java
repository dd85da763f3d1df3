package config;

/**
 * The last non-zero traffic sample of the tunnel, in bytes per update.
 */
public final class SpeedHolder {
    public static long download;
    public static long upload;

    private SpeedHolder() {
    }
}
