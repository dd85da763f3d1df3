/*
 * A FrameLayout that accepts a scale type and media content but does nothing with either, since
 * both setters have empty bodies.
 */
package app.parcel;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public final class MediaContentView extends FrameLayout {
    public MediaContentView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(MediaContent content) {
    }
}
