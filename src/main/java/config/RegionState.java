package config;

/**
 * What the IP location says about the user's region.
 */
public final class RegionState {
    // Lower-case country code of the IP location; empty until it is known.
    public static String countryCode = "";
    // Set for regions where ads load without a tunnel.
    public static boolean loadWithoutVpn = false;

    private RegionState() {
    }
}
