package config;

import ads.Place;

/**
 * The ad places. A place's name is the advPlace of its entry in the remote config's placeAds, its
 * index its slot in AdManager.adSlots (below 9), and its adapters the ad types it accepts: the
 * full-screen places show an interstitial or app-open ad, the native places a native ad.
 */
public final class AdPlaces {
    public static final Place fullScreenPrimary = new Place(0, "fullScreenPrimary", new String[]{"int", "open"});
    public static final Place nativePrimary = new Place(1, "nativePrimary", new String[]{"nav"});
    public static final Place fullScreenSecondary = new Place(2, "fullScreenSecondary", new String[]{"int", "open"});
    public static final Place fullScreenTertiary = new Place(3, "fullScreenTertiary", new String[]{"int", "open"});
    public static final Place nativeSecondary = new Place(4, "nativeSecondary", new String[]{"nav"});

    private AdPlaces() {
    }
}
