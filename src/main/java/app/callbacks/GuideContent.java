package app.callbacks;

import com.dorrora.svpn.pager.GuideActivity;

/**
 * Re-invokes GuideScreen on the activity with the captured height, state and finish callback.
 */
public final class GuideContent extends jb.k_2 implements ib.n_2 {
    public final int $$changed;
    public final ib.a_2 $onFinish;
    public final j0.s_2 $state;
    public final float $contentHeight;
    public final GuideActivity activity;


    public GuideContent(GuideActivity activity, float f, j0.s_2 mutable, ib.a_2 function0, int i) {
        this.activity = activity;
        this.$contentHeight = f;
        this.$state = mutable;
        this.$onFinish = function0;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Object w(Object obj, Object obj2) {
        a0.i_2 composer = (a0.i_2) obj;
        ((Number) obj2).intValue();
        final GuideActivity $activity = activity;
        float f = this.$contentHeight;
        j0.s_2 state = this.$state;
        ib.a_2 function0 = this.$onFinish;
        // The lowest bit is set on $$changed before it is passed on. The int argument of w is
        // ignored.
        int i = this.$$changed | 1;
        $activity.GuideScreen(f, state, function0, composer, i);
        return ya.o_2.a;
    }
}
