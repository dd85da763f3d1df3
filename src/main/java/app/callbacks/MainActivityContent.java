/*
 * Compose content lambda bound to a MainActivity. invoke() forwards to invokeVariant(), whose
 * branches all cast the composer, unbox the changed number and call content(). content() then
 * calls the activity composable for the variant, passing the stored flags with bit 0 set and
 * dropping the changed value it received.
 */
package app.callbacks;

import com.dorrora.svpn.pager.MainActivity;

/**
 * Draws MainActivity's content chosen by variant: 0 the whole page (Content), any other value the
 * home content (VPNHomeContent).
 */
public final class MainActivityContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final MainActivity activity;
    /**
     * Fixed at construction. Every call passes flags | 1, so 4 becomes 5.
     */
    public final int flags;

    public MainActivityContent(MainActivity activity, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.flags = flags;
    }

    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        int variant = this.variant;
        MainActivity activity = this.activity;
        int flags = this.flags;
        switch (variant) {
            case 0:
                activity.Content(composer, flags | 1);
                return;
            // Variants 1, 2, 3 and any other value all draw VPNHomeContent; only variant 0 draws
            // the whole page.
            case 1:
                {
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
            case 2:
                {
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
            case 3:
                {
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
            default:
                {
                    activity.VPNHomeContent(composer, flags | 1);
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
        // Each branch is identical. A first argument that is not a Composer, or a second that is
        // not a Number, throws ClassCastException before any drawing.
        switch (this.variant) {
            case 0:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            case 1:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            case 2:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            case 3:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            default:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
        }
    }
}
