package app.callbacks;

import a0.h2_2;

import com.dorrora.svpn.pager.NetWorkTestActivity;

/**
 * Takes its scope from L$0. It starts the speed job and the latency job side by side, and only
 * while $enabledState holds true.
 */
public final class NetworkTestCoroutine extends eb.h_2 implements ib.n_2 {
    public final j0.s_2 $enabledState;
    public final j0.s_2 $latencyState;
    public final j0.s_2 $speedState;
    public final NetWorkTestActivity activity;
    public Object L$0;

    public NetworkTestCoroutine(j0.s_2 mutable, NetWorkTestActivity activity, j0.s_2 mutable2, j0.s_2 mutable3, cb.e_2 continuation) {
        this.$enabledState = mutable;
        this.activity = activity;
        this.$speedState= mutable2;
        this.$latencyState = mutable3;
        super(2, continuation);
    }

    @Override
    public final cb.e_2 create(Object obj, cb.e_2 continuation) {
        NetworkTestCoroutine coroutine = new NetworkTestCoroutine($enabledState, activity, $speedState, $latencyState, continuation);
        // create stores the scope so that invokeSuspend can launch child jobs in it.
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object w(Object obj, Object obj2) {
        NetworkTestCoroutine coroutine = (NetworkTestCoroutine) create((zd.w_2) obj, (cb.e_2) obj2);
        ya.o_2 unit = ya.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zd.x_2.o0(obj);
        zd.w_2 coroutineScope = (zd.w_2) this.L$0;
        h2_2 $enabledState = (h2_2) this.$enabledState;
        // The flag is read once per run. Enabling it later needs a new run, and while it is false
        // nothing is launched.
        if ((Boolean) $enabledState.getValue()) {
            final NetWorkTestActivity activity = this.activity;
            final j0.s_2 $speedState= this.$speedState;
            final h2_2 mutable3 = $enabledState;
            // Both child jobs get the same $enabledState, so a change made by one is visible to
            // the other.
            jb.i_2.u0(coroutineScope, null, 0, new NetworkTestContentSpeed(activity, $speedState, mutable3, null), 3);
            jb.i_2.u0(coroutineScope, null, 0, new NetworkTestLatency($enabledState, $latencyState, null), 3);
        }
        return ya.o_2.a;
    }
}
