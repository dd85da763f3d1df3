// Stand-in for Google Mobile Ads' InterstitialAd.load under the name the ad code calls it by.
package interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adload.LoadRequest;

public final class InterstitialLoader {
    private InterstitialLoader() {
    }

    public static void load(Context context, String adUnit, LoadRequest request, AdLoadCallback callback) {
        InterstitialAd.load(context, adUnit, request, callback);
    }
}
