/*
 * Compose content lambda that redraws one stat row of ConnectResultActivity with the arguments
 * captured at construction. The modifier, icon, text, text color and defaults mask pass through
 * unchanged, and the stored flags go in with bit 0 set. The changed number given to invoke() is
 * ignored, and Unit is returned.
 */
package app.callbacks;

import com.dorrora.svpn.pager.ConnectResultActivity;

public final class StatItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ConnectResultActivity activity;
    public final androidx.compose.ui.Modifier modifier;
    public final int icon;
    public final String text;
    /**
     * A long, the packed form of a Compose Color value.
     */
    public final long textColor;
    public final int flags;
    public final int defaults;

    public StatItemContent(ConnectResultActivity activity, androidx.compose.ui.Modifier modifier, int icon, String text, long textColor, int flags, int defaults) {
        super(2);
        this.activity = activity;
        this.modifier = modifier;
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ConnectResultActivity activity = this.activity;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int icon = this.icon;
        String text = this.text;
        long textColor = this.textColor;
        // Bit 0 is set on the stored flags: 6 becomes 7.
        int changed = flags | 1;
        int defaults = this.defaults;
        activity.StatItem(modifier, icon, text, textColor, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
