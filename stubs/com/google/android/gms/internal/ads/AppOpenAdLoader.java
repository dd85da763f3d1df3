// Stand-in for Google Mobile Ads' app-open load runner: a non-blank ad unit id loads a plain ad,
// a blank one fails (no network).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdLoadCallback;

public final class AppOpenAdLoader {
    private final String adUnit;
    private final AdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnit, Bundle requestParcel, int orientation, AdLoadCallback callback) {
        this.adUnit = adUnit;
        this.callback = callback;
    }

    public void load() {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.canFill(adUnit)) {
                    callback.onAdLoaded(new AppOpenAdImpl(new RemoteAppOpenAd(StandInAds.responseInfo())));
                } else {
                    callback.onAdFailedToLoad(StandInAds.blankUnitError());
                }
            }
        });
    }
}
