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
    public AdContainer(Activity activity, FrameLayout frameLayout, NativeAdContainer adView, Function0 function0, Function0 function02, int mask) {
        activity = (mask & 1) != 0 ? null : activity;
        frameLayout = (mask & 2) != 0 ? null : frameLayout;
        adView = (mask & 4) != 0 ? null : adView;
        function0 = (mask & 8) != 0 ? null : function0;
        function02 = (mask & 16) != 0 ? null : function02;

        this.activity = activity;
        this.container = frameLayout;
        this.adView = adView;
        this.onCloseCallback = function0;
        this.onFailCallback = function02;
    }
}
