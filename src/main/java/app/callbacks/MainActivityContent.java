package app.callbacks;

import com.dorrora.svpn.pager.MainActivity;

import nav.NavigationHelper;

/**
 * Draws one MainActivity section chosen by variant: 0 the whole content, 1 the main area, 2 the
 * top panel, 3 the connect panel, and any other value the bottom panel.
 */
public final class MainActivityContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final MainActivity activity;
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
                // Every branch passes the flags captured at construction with the lowest bit set,
                // e.g. 4 becomes 5.
                activity.Content(composer, flags | 1);
                return;
            case 1:
                {
                    NavigationHelper companion = MainActivity.Companion;
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
            case 2:
                {
                    NavigationHelper companion = MainActivity.Companion;
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
            case 3:
                {
                    NavigationHelper companion = MainActivity.Companion;
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
            default:
                {
                    NavigationHelper companion = MainActivity.Companion;
                    activity.VPNHomeContent(composer, flags | 1);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return w(p1, p2);
    }

    public final Object w(Object o1, Object o2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Arguments must be a composer and a Number. Every variant goes through content().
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
