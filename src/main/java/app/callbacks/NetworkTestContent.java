/*
 * A Compose restart callback for NetWorkTestActivity.SpeedRow. It holds every argument of one
 * SpeedRow call, and each time Compose invokes it with a Composer and an int, it runs redraw,
 * which calls SpeedRow again with the same captured values.
 */
package app.callbacks;

import com.dorrora.svpn.pager.NetWorkTestActivity;

/**
 * Re-invokes SpeedRow on the activity with the arguments captured here.
 */
public final class NetworkTestContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * changed and defaults are the Compose bit masks handed back to SpeedRow; redraw alters only
     * changed.
     */
    public final int changed;
    public final int defaults;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.foundation.layout.RowScope rowScope;
    public final float rotation;
    public final int icon;
    /**
     * speed and rotation are fixed at construction, so a redraw repeats them; different values
     * need a new instance.
     */
    public final long speed;
    public final String title;
    public final NetWorkTestActivity activity;

    /**
     * Parameters come in SpeedRow's own order, with the activity first and the two masks last.
     */
    public NetworkTestContent(NetWorkTestActivity activity, androidx.compose.foundation.layout.RowScope rowScope, String title, int icon, long speed, float rotation, kotlin.jvm.functions.Function0 onClick,int changed, int defaults) {
        super(2);
        this.activity = activity;
        this.rowScope = rowScope;
        this.title = title;
        this.icon = icon;
        this.speed = speed;
        this.rotation = rotation;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return redraw(p1, p2);
    }

    public final Object redraw( Object obj, Object obj2) {
        // obj must be a Composer and obj2 a Number, otherwise the casts throw ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        final NetWorkTestActivity activity = this.activity;
        androidx.compose.foundation.layout.RowScope rowScope = this.rowScope;
        String title = this.title;
        final int icon = this.icon;
        long speed = this.speed;
        float rotation = this.rotation;
        final kotlin.jvm.functions.Function0 onClick = this.onClick;
        // The lowest bit of changed is set before the call, and defaults passes through unchanged.
        // The int argument of redraw is ignored.
        activity.SpeedRow(rowScope, title, icon, speed, rotation, onClick, composer, this.changed | 1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
