/*
 * Compose content lambda bound to a ConnectResultActivity. invoke(composer, changed) casts its two
 * arguments and hands them to content(), which calls one of the activity's composables. The
 * changed number it receives is unboxed but never forwarded; the flags stored at construction are
 * passed instead.
 */
package app.callbacks;

import com.dorrora.svpn.pager.ConnectResultActivity;

/**
 * Draws one part of the result screen. Variant 0 selects BusyContent and any other value
 * selects Content.
 */
public final class ConnectResultContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ConnectResultActivity activity;
    /**
     * Fixed when the lambda is built and reused on every redraw.
     */
    public final int flags;

    public ConnectResultContent(ConnectResultActivity activity, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
        this.flags = flags;
    }

    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        int variant = this.variant;
        ConnectResultActivity activity = this.activity;
        int flags = this.flags;
        switch (variant) {
            case 0:
                {
                    // flags | 1 sets bit 0 whatever flags holds: 0 becomes 1, and 6 becomes 7.
                    activity.BusyContent(composer, flags | 1);
                    return;
                }
            default:
                activity.Content(composer, flags | 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches do the same work. A composer that is not a Composer, or a changed value
        // that is not a Number, throws ClassCastException before anything is drawn.
        switch (this.variant) {
            case 0:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
            default:
                content((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return unit;
        }
    }
}
