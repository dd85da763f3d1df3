// Stand-in for Google Mobile Ads' InterstitialAd: load one (no network) and show it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.RemoteInterstitialAd;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.StandInAds;

import adload.LoadRequest;

/**
 * No network request, unlike the SDK: non-blank unit ids always fill, blank ones fail.
 */
public abstract class InterstitialAd {
    public static void load(Context context, final String adUnit, LoadRequest request, final AdLoadCallback callback) {
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (StandInAds.canFill(adUnit)) {
                    callback.onAdLoaded(new InterstitialAdImpl(new RemoteInterstitialAd(StandInAds.responseInfo())));
                } else {
                    callback.onAdFailedToLoad(StandInAds.blankUnitError());
                }
            }
        });
    }

    public abstract void show(Activity activity);
}
