package app.callbacks;

import com.dorrora.svpn.pager.GuideActivity;

/**
 * Re-invokes GuideScreen on the activity with the captured height, state and finish callback.
 */
public final class GuideContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final kotlin.jvm.functions.Function0 $onFinish;
    public final androidx.compose.runtime.MutableState $state;
    public final float $contentHeight;
    public final GuideActivity activity;


    public GuideContent(GuideActivity activity, float f, androidx.compose.runtime.MutableState mutable, kotlin.jvm.functions.Function0 function0, int i) {
        super(2);
        this.activity = activity;
        this.$contentHeight = f;
        this.$state = mutable;
        this.$onFinish = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return w(p1, p2);
    }

    public final Object w(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        final GuideActivity $activity = activity;
        float f = this.$contentHeight;
        androidx.compose.runtime.MutableState state = this.$state;
        kotlin.jvm.functions.Function0 function0 = this.$onFinish;
        // The lowest bit is set on $$changed before it is passed on. The int argument of w is
        // ignored.
        int i = this.$$changed | 1;
        $activity.drawGuideOverlay(f, state, function0, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
