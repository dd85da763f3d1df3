// Stand-in for Google Mobile Ads' InterstitialAd implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import q6.j0_2;

public final class ik extends InterstitialAd {
    public final j0_2 c;

    public ik(j0_2 remote) {
        this.c = remote;
    }

    @Override
    public void show(Activity activity) {
        c.show();
    }
}
