/*
 * Startup coroutine body. It launches DelayedInitTask on the main dispatcher as a child of the
 * receiving scope, then records "EVENT_TOKEN" through AppState with AnalyticsOpenEvent as the
 * callback, which logs "A_open_show" to Firebase. launch returns without waiting for the task. The
 * body never suspends and returns Unit.
 */
package app.callbacks;

import util.AppState;

public final class StartupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The CoroutineScope receiver set by create(). invokeSuspend casts it, so an instance built
     * only by the constructor has a null scope here.
     */
    public Object scope;

    public StartupCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        StartupCoroutine coroutine = new StartupCoroutine(continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Dispatchers.Main runs DelayedInitTask on the main thread, whatever thread this body runs
        // on.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedInitTask(null));
        AppState.logEvent("EVENT_TOKEN", AnalyticsOpenEvent.INSTANCE, 1);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return createAndRun(p1, p2);
    }

    public final Object createAndRun(Object o1, Object o2) {
        // Must go through create() so the scope is stored before invokeSuspend reads it.
        StartupCoroutine coroutine = (StartupCoroutine) create(o1, (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
