// Stand-in for Google Mobile Ads' internal wrapper of an OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class oi {
    public final NativeAd.OnNativeAdLoadedListener b;

    public oi(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.b = listener;
    }

    public void a(nn nativeAd) {
        b.onNativeAdLoaded(nativeAd);
    }
}
