// Stand-in for Google Mobile Ads' MediaContent: what a MediaView shows.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
