// Stand-in for Google Mobile Ads' MediaContent of a native ad: its main image.
package q6;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public final class n2_2 implements MediaContent {
    private final Drawable image;

    public n2_2(Drawable image) {
        this.image = image;
    }

    @Override
    public Drawable getMainImage() {
        return image;
    }
}
