package app.callbacks;

import common.Globals;

/**
 * Startup work: launches DelayedInitTask, then records the EVENT_TOKEN point with the open-show
 * logger.
 */
public final class StartupCoroutine extends eb.h_2 implements ib.n_2 {
    public Object scope;

    public StartupCoroutine(cb.e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final cb.e_2 create(Object scope, cb.e_2 continuation) {
        StartupCoroutine coroutine = new StartupCoroutine(continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zd.x_2.o0(result);
        zd.w_2 scope = (zd.w_2) this.scope;
        fe.d_2 dispatcher = zd.f0_2.a;
        jb.i_2.u0(scope, ee.o_2.a, 0, new DelayedInitTask(null), 2);
        Globals.embeddedPoint("EVENT_TOKEN", AnalyticsOpenEvent.INSTANCE, 1);
        return ya.o_2.a;
    }

    @Override
    public final Object w(Object o1, Object o2) {
        // Built through create() so scope is set, then the body runs directly.
        StartupCoroutine coroutine = (StartupCoroutine) create(o1, (cb.e_2) o2);
        ya.o_2 unit = ya.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
