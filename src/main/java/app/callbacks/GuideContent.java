package app.callbacks;

import com.dorrora.svpn.pager.GuideActivity;

/**
 * Re-invokes drawProgress on the activity with the captured height, state and finish callback.
 */
public final class GuideContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final kotlin.jvm.functions.Function0 onFinish;
    public final androidx.compose.runtime.MutableState state;
    public final float contentHeight;
    public final GuideActivity activity;


    public GuideContent(GuideActivity activity, float contentHeight, androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function0 onFinish, int changed) {
        super(2);
        this.activity = activity;
        this.contentHeight = contentHeight;
        this.state = state;
        this.onFinish = onFinish;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return redraw(p1, p2);
    }

    public final Object redraw(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        final GuideActivity activity = this.activity;
        float contentHeight = this.contentHeight;
        androidx.compose.runtime.MutableState state = this.state;
        kotlin.jvm.functions.Function0 onFinish = this.onFinish;
        // The lowest bit is set on changed before it is passed on. The int argument of redraw is
        // ignored.
        int changed = this.changed | 1;
        activity.drawGuideOverlay(contentHeight, state, onFinish, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
