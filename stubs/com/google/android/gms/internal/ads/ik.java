// Stand-in for Google Mobile Ads' InterstitialAd implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.internal.client.RemoteInterstitialAd;

public final class ik extends InterstitialAd {
    public final RemoteInterstitialAd c;

    public ik(RemoteInterstitialAd remote) {
        this.c = remote;
    }

    @Override
    public void show(Activity activity) {
        c.show();
    }
}
