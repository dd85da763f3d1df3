// Stand-in for Google Mobile Ads' NativeAd implementation: a = the ad's content, c = its icon;
// binding it to a NativeAdView reports one impression to the loader's AdListener (and a paid event
// of value 0); a tap on its views reports a click.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class nn extends app.ads.c_2 {
    public final li a;
    public final Image c;
    private final j6.b_2 adListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public nn(li content, Image icon, j6.b_2 adListener) {
        this.a = content;
        this.c = icon;
        this.adListener = adListener;
    }

    @Override
    public void recordImpression() {
        if (destroyed || impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        if (adListener != null) {
            adListener.c();
        }
        a.paid();
    }

    @Override
    public void performClick() {
        if (!destroyed && adListener != null) {
            adListener.y();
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
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
