package config;

import com.dorrora.svpn.bean.LocationBean;

/**
 * The last IP location fetched, shared by the location fetch, the startup location answer and the
 * result page; null until one arrives.
 */
public final class LocationCache {
    public static LocationBean location;

    private LocationCache() {
    }
}
