package app.callbacks;

import com.dorrora.svpn.pager.NetWorkTestActivity;

/**
 * Re-invokes TestItem on the activity with the arguments captured here.
 */
public final class NetworkTestContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final androidx.compose.foundation.layout.RowScope $state;
    public final float $weight;
    public final int $index;
    public final long $timeout;
    public final String $label;
    public final NetWorkTestActivity activity;

    public NetworkTestContent(NetWorkTestActivity activity, androidx.compose.foundation.layout.RowScope state, String str, int i, long j, float f, kotlin.jvm.functions.Function0 function0,int i2, int i3) {
        super(2);
        this.activity = activity;
        this.$state = state;
        this.$label = str;
        this.$index = i;
        this.$timeout = j;
        this.$weight = f;
        this.$onDone = function0;
        this.$$dirty = i2;
        this.$$dirty1 = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return w(p1, p2);
    }

    public final Object w( Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        final NetWorkTestActivity activity = this.activity;
        androidx.compose.foundation.layout.RowScope f02 = this.$state;
        String str = this.$label;
        final int i = this.$index;
        long j = this.$timeout;
        float f = this.$weight;
        final kotlin.jvm.functions.Function0 function0 = this.$onDone;
        // The lowest bit of $$dirty is set before the call, and $$dirty1 passes through unchanged.
        // The int argument of w is ignored.
        activity.SpeedRow(f02, str, i, j, f, function0, composer, this.$$dirty | 1, this.$$dirty1);
        return kotlin.Unit.INSTANCE;
    }
}
