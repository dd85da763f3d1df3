// Stand-in for Google Mobile Ads' NativeAd implementation: remoteAd = the ad's content, icon = its
// icon; binding it to a NativeAdView reports one impression to the loader's AdListener (and a paid
// event of value 0); a tap on its views reports a click.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImpl extends NativeAd {
    public final RemoteNativeAd remoteAd;
    public final Image icon;
    private final AdListener adListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public NativeAdImpl(RemoteNativeAd content, Image icon, AdListener adListener) {
        this.remoteAd = content;
        this.icon = icon;
        this.adListener = adListener;
    }

    @Override
    public void recordImpression() {
        if (destroyed || impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        remoteAd.paid();
    }

    @Override
    public void performClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public static final class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
