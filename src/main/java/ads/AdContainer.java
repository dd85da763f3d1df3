/*
 * Holds the activity, host layout, native ad view and the close and fail callbacks for one ad
 * display. The constructor first nulls each argument whose bit is set in mask, then stores the
 * results in final fields.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import widget.NativeAdContainer;

public final class AdContainer {
    public final Activity activity;
    public final ViewGroup container;
    public final NativeAdContainer adView;
    public final Function0 onCloseCallback;
    public final Function0 onFailCallback;

    // mask 中置位的参数取 null
    public AdContainer(Activity activity, FrameLayout container, NativeAdContainer adView, Function0 onClose, Function0 onFail, int mask) {
        // Bits 1, 2, 4, 8 and 16 map to the five arguments in order; for example, mask 12 (8 + 4)
        // nulls adView and onClose and keeps the other three.
        activity = (mask & 1) != 0 ? null : activity;
        container = (mask & 2) != 0 ? null : container;
        adView = (mask & 4) != 0 ? null : adView;
        onClose = (mask & 8) != 0 ? null : onClose;
        onFail = (mask & 16) != 0 ? null : onFail;

        this.activity = activity;
        this.container = container;
        this.adView = adView;
        this.onCloseCallback = onClose;
        this.onFailCallback = onFail;
    }
}
