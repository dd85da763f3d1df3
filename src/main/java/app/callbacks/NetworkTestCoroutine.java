package app.callbacks;

import androidx.compose.runtime.MutableState;

import com.dorrora.svpn.pager.NetWorkTestActivity;

/**
 * Takes its scope from L$0. It starts the speed job and the latency job side by side, and only
 * while $enabledState holds true.
 */
public final class NetworkTestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $enabledState;
    public final androidx.compose.runtime.MutableState $latencyState;
    public final androidx.compose.runtime.MutableState $speedState;
    public final NetWorkTestActivity activity;
    public Object L$0;

    public NetworkTestCoroutine(androidx.compose.runtime.MutableState mutable, NetWorkTestActivity activity, androidx.compose.runtime.MutableState mutable2, androidx.compose.runtime.MutableState mutable3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enabledState = mutable;
        this.activity = activity;
        this.$speedState= mutable2;
        this.$latencyState = mutable3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NetworkTestCoroutine coroutine = new NetworkTestCoroutine($enabledState, activity, $speedState, $latencyState, continuation);
        // create stores the scope so that invokeSuspend can launch child jobs in it.
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return w(p1, p2);
    }

    public final Object w(Object obj, Object obj2) {
        NetworkTestCoroutine coroutine = (NetworkTestCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        MutableState $enabledState = (MutableState) this.$enabledState;
        // The flag is read once per run. Enabling it later needs a new run, and while it is false
        // nothing is launched.
        if ((Boolean) $enabledState.getValue()) {
            final NetWorkTestActivity activity = this.activity;
            final androidx.compose.runtime.MutableState $speedState= this.$speedState;
            final MutableState mutable3 = $enabledState;
            // Both child jobs get the same $enabledState, so a change made by one is visible to
            // the other.
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkTestContentSpeed(activity, $speedState, mutable3, null));
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkTestLatency($enabledState, $latencyState, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
