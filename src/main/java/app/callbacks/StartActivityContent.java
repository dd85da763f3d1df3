/*
 * Compose content lambda bound to a StartActivity. invoke() passes to invokeVariant(), which casts
 * the composer and unboxes the changed number for content(). content() then calls the activity
 * composable picked by variant, passing the stored flags with bit 0 set. The changed number is
 * unboxed but never used.
 */
package app.callbacks;

import com.dorrora.svpn.pager.StartActivity;

/**
 * Draws one StartActivity section: variant 0 the terms (Terms), 1 the whole page (Content), and
 * any other value the progress panel (Progress).
 */
public final class StartActivityContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final StartActivity activity;
    /**
     * Fixed at construction and passed on every redraw with bit 0 set.
     */
    public final int flags;

    public StartActivityContent(StartActivity activity, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.flags = flags;
    }

    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        int variant = this.variant;
        StartActivity activity = this.activity;
        int flags = this.flags;
        switch (variant) {
            case 0:
                {
                    // flags | 1 sets bit 0: 0 gives 1, and 2 gives 3.
                    activity.Terms(composer, flags | 1);
                    return;
                }
            case 1:
                activity.Content(composer, flags | 1);
                return;
            default:
                {
                    activity.Progress(composer, flags | 1);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return invokeVariant(p1, p2);
    }

    public final Object invokeVariant(Object o1, Object o2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The branches are the same. A wrong argument type throws ClassCastException before
        // content() runs.
        switch (this.variant) {
            case 0:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            case 1:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            default:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
        }
    }
}
