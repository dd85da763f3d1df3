package config;

/**
 * App-wide flags: developer mode (key "Developer"), whether the IP location is in China, and the
 * country the server list pins (the stored "firstCountry").
 */
public final class AppFlags {
    public static boolean developerMode;
    public static boolean inChina;
    public static String pinnedCountry;

    private AppFlags() {
    }
}
