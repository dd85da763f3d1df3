// Stand-in for Google Mobile Ads' MediaContent of a native ad: its main image.
package com.google.android.gms.ads.internal.client;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public final class NativeAdMediaContent implements MediaContent {
    private final Drawable image;

    public NativeAdMediaContent(Drawable image) {
        this.image = image;
    }

    @Override
    public Drawable getMainImage() {
        return image;
    }
}
