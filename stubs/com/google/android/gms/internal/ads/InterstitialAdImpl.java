// Stand-in for Google Mobile Ads' InterstitialAd implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.internal.client.RemoteInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdImpl extends InterstitialAd {
    public final RemoteInterstitialAd remoteAd;

    public InterstitialAdImpl(RemoteInterstitialAd remote) {
        this.remoteAd = remote;
    }

    /**
     * Ignores the activity and shows nothing, unlike the SDK.
     */
    @Override
    public void show(Activity activity) {
        remoteAd.show();
    }
}
