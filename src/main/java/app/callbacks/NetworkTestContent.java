package app.callbacks;

import com.dorrora.svpn.pager.NetWorkTestActivity;

/**
 * Re-invokes TestItem on the activity with the arguments captured here.
 */
public final class NetworkTestContent extends jb.k_2 implements ib.n_2 {
    public final int $$dirty;
    public final int $$dirty1;
    public final ib.a_2 $onDone;
    public final s.f0_2 $state;
    public final float $weight;
    public final int $index;
    public final long $timeout;
    public final String $label;
    public final NetWorkTestActivity activity;

    public NetworkTestContent(NetWorkTestActivity activity, s.f0_2 state, String str, int i, long j, float f, ib.a_2 function0,int i2, int i3) {
        this.activity = activity;
        this.$state = state;
        this.$label = str;
        this.$index = i;
        this.$timeout = j;
        this.$weight = f;
        this.$onDone = function0;
        this.$$dirty = i2;
        this.$$dirty1 = i3;
        super(2);
    }

    @Override
    public final Object w( Object obj, Object obj2) {
        a0.i_2 composer = (a0.i_2) obj;
        ((Number) obj2).intValue();
        final NetWorkTestActivity activity = this.activity;
        s.f0_2 f02 = this.$state;
        String str = this.$label;
        final int i = this.$index;
        long j = this.$timeout;
        float f = this.$weight;
        final ib.a_2 function0 = this.$onDone;
        // The lowest bit of $$dirty is set before the call, and $$dirty1 passes through unchanged.
        // The int argument of w is ignored.
        activity.TestItem(f02, str, i, j, f, function0, composer, this.$$dirty | 1, this.$$dirty1);
        return ya.o_2.a;
    }
}
