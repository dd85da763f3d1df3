// Stand-in for Google Mobile Ads' InterstitialAd: load one (no network) and show it.
package t6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.StandInAds;
import com.google.android.gms.internal.ads.ik;

import adload.LoadRequest;
import q6.j0_2;

public abstract class a_2 {
    public static void load(Context context, final String adUnit, LoadRequest request, final l6.a_2 callback) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.canFill(adUnit)) {
                    callback.p(new ik(new j0_2(StandInAds.responseInfo())));
                } else {
                    callback.o(StandInAds.blankUnitError());
                }
            }
        });
    }

    public abstract void show(Activity activity);
}
