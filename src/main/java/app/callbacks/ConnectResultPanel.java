package app.callbacks;

import com.dorrora.svpn.pager.ConnectResultActivity;

import nav.NavigationHelper;

/**
 * Redraws one stat item from the values captured at construction. Only the composer comes from the
 * call.
 */
public final class ConnectResultPanel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ConnectResultActivity activity;
    public final androidx.compose.ui.Modifier modifier;
    public final int code;
    public final String text;
    public final long timeMillis;
    public final int flags;
    public final int defaults;

    public ConnectResultPanel(ConnectResultActivity activity, androidx.compose.ui.Modifier modifier, int code, String text, long timeMillis, int flags, int defaults) {
        super(2);
        this.activity = activity;
        this.modifier = modifier;
        this.code = code;
        this.text = text;
        this.timeMillis = timeMillis;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ConnectResultActivity activity = this.activity;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int code = this.code;
        String text = this.text;
        long timeMillis = this.timeMillis;
        // The stored flags get their lowest bit set, e.g. 2 becomes 3. defaults is passed
        // unchanged.
        int changed = flags | 1;
        int defaults = this.defaults;
        NavigationHelper companion = ConnectResultActivity.Companion;
        activity.StatItem(modifier, code, text, timeMillis, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
