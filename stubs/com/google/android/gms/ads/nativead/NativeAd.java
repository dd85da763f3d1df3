// Stand-in for Google Mobile Ads' NativeAd: the public face of a loaded native ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.NativeAdImpl;

public abstract class NativeAd {
    /** Called by NativeAdView when the ad is bound to a view, i.e. shown. */
    public abstract void recordImpression();

    public abstract void destroy();

    /** A tap on one of the ad's views (the SDK opens the ad and reports the click). */
    public abstract void performClick();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdImpl nativeAd);
    }
}
