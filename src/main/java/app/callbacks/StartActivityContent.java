package app.callbacks;

import com.dorrora.svpn.pager.StartActivity;

import launch.PageLauncher;

/**
 * Draws one StartActivity section: variant 0 the start content, 1 the whole content, and any other
 * value the start panel.
 */
public final class StartActivityContent extends jb.k_2 implements ib.n_2 {
    public final int variant;
    public final StartActivity activity;
    public final int flags;

    public StartActivityContent(StartActivity activity, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.flags = flags;
    }

    public final void content(a0.i_2 composer, int changed) {
        int variant = this.variant;
        StartActivity activity = this.activity;
        int flags = this.flags;
        switch (variant) {
            case 0:
                {
                    PageLauncher companion = StartActivity.Companion;
                    // Flags captured at construction are passed with the lowest bit set.
                    activity.drawStartContent(composer, flags | 1);
                    return;
                }
            case 1:
                activity.drawContent(composer, flags | 1);
                return;
            default:
                {
                    PageLauncher companion = StartActivity.Companion;
                    activity.drawStartPanel(composer, flags | 1);
                    return;
                }
        }
    }

    @Override
    public final Object w(Object o1, Object o2) {
        ya.o_2 unit = ya.o_2.a;
        switch (this.variant) {
            case 0:
                // The second argument must be a Number, or the cast throws.
                content((a0.i_2) o1, ((Number) o2).intValue());
                return unit;
            case 1:
                content((a0.i_2) o1, ((Number) o2).intValue());
                return unit;
            default:
                content((a0.i_2) o1, ((Number) o2).intValue());
                return unit;
        }
    }
}
