// Stand-in for Google Mobile Ads' AppOpenAd implementation: a show reports shown, impression,
// dismissed to the FullScreenContentCallback kept in b.a.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class jb_2 {
    public final mb_2 a;
    public final Callbacks b = new Callbacks();

    public jb_2(mb_2 remote) {
        this.a = remote;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = b.a;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            a.paid();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public static final class Callbacks {
        public FullScreenContentCallback a;
    }
}
