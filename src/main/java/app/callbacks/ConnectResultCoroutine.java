package app.callbacks;

import com.dorrora.svpn.pager.ConnectResultActivity;

import ads.VpnController;
import nav.NavigationHelper;

/**
 * Starts result-page work: traffic updates only when the result type is 0, and a location load in
 * every case.
 */
public final class ConnectResultCoroutine extends eb.h_2 implements ib.n_2 {
    public Object scope;
    public final ConnectResultActivity activity;
    public final j0.s_2 rxState;
    public final j0.s_2 txState;
    public final j0.s_2 locationState;
    public final j0.s_2 lastState;

    public ConnectResultCoroutine(ConnectResultActivity activity, j0.s_2 rxState, j0.s_2 txState, j0.s_2 locationState, j0.s_2 lastState, cb.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.rxState = rxState;
        this.txState = txState;
        this.locationState = locationState;
        this.lastState = lastState;
    }

    @Override
    public final cb.e_2 create(Object scope, cb.e_2 continuation) {
        ConnectResultCoroutine coroutine = new ConnectResultCoroutine(activity, rxState, txState, locationState, lastState, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zd.x_2.o0(result);
        // scope is set only by create(), so this coroutine must be built through create() or w().
        zd.w_2 scope = (zd.w_2) this.scope;
        ConnectResultActivity activity = this.activity;
        if (activity.resultType == 0) {
            ya.e_2 lazyInstance = VpnController.lazyInstance;
            VpnController controller = NavigationHelper.getVpnController();
            j0.s_2 rx = this.rxState;
            j0.s_2 tx = txState;
            // The callback is registered together with the same activity it updates.
            controller.addCallback(activity, new TrafficUpdateCallback(activity, rx, tx));
        }
        j0.s_2 last = lastState;
        j0.s_2 location = locationState;
        // The location load is launched in this coroutine's scope and is not awaited.
        jb.i_2.u0(scope, null, 0, new LocationLoadTask(activity, location, last, null), 3);
        return ya.o_2.a;
    }

    @Override
    public final Object w(Object o1, Object o2) {
        // Runs the body once directly on a new instance and always returns unit.
        ConnectResultCoroutine coroutine = (ConnectResultCoroutine) create(o1, (cb.e_2) o2);
        ya.o_2 unit = ya.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
