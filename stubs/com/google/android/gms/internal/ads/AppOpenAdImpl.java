// Stand-in for Google Mobile Ads' AppOpenAd implementation: a show reports shown, impression,
// dismissed to the FullScreenContentCallback kept in callbacks.fullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdImpl {
    public final RemoteAppOpenAd remoteAd;
    public final Callbacks callbacks = new Callbacks();

    public AppOpenAdImpl(RemoteAppOpenAd remote) {
        this.remoteAd = remote;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = callbacks.fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            remoteAd.paid();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }
}
