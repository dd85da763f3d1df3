// Stand-in for Google Mobile Ads' SDK logger under the name the ad code calls it by: adsutil.AdsLog.
package adlog;

import adsutil.AdsLog;

public final class AdLogger {
    private AdLogger() {
    }

    public static void warn(String message, Throwable t) {
        AdsLog.warn(message, t);
    }

    public static void error(String message, Throwable t) {
        AdsLog.error(message, t);
    }
}
