// Stand-in for Google Mobile Ads' parcel of a RequestConfiguration.
package adsclient;

import adsconfig.AdRequestConfig;

public final class RequestConfigurationParcel {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public RequestConfigurationParcel(AdRequestConfig config) {
        this.tagForChildDirectedTreatment = config.primaryTag;
        this.tagForUnderAgeOfConsent = config.secondaryTag;
    }
}
