// Stand-in for Google Mobile Ads' internal wrapper of an OnNativeAdLoadedListener.
package com.google.android.gms.internal.ads;

import x6.b_2;

public final class oi {
    public final b_2 b;

    public oi(int kind, b_2 listener) {
        this.b = listener;
    }

    public void a(nn nativeAd) {
        b.a(nativeAd);
    }
}
