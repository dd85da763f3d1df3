// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener.
package x6;

import com.google.android.gms.internal.ads.nn;

public interface b_2 {
    void a(nn nativeAd);
}
