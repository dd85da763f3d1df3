// Stand-in for Google Mobile Ads' AdLoadCallback: failure or the loaded full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
