// Stand-in for Google Mobile Ads' InterstitialAd.load: hands the load to t6.a_2, which does it.
package interstitial;

import android.content.Context;

import adload.LoadRequest;

public final class InterstitialLoader {
    private InterstitialLoader() {
    }

    public static void load(Context context, String adUnit, LoadRequest request, l6.a_2 callback) {
        t6.a_2.load(context, adUnit, request, callback);
    }
}
