package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AdContainer {
    public final Activity activity;
    public final ViewGroup container;
    public final oa.g_2 adView;
    public final ib.a_2 onCloseCallback;
    public final ib.a_2 onFailCallback;

    // mask 中置位的参数取 null
    public AdContainer(Activity activity, FrameLayout frameLayout, oa.g_2 adView, ib.a_2 function0, ib.a_2 function02, int mask) {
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
