/*
 * Coroutine body run when the connect-result screen starts. For result type 0 it registers a
 * TrafficUpdateCallback on the shared VPN controller, which writes formatted receive and send
 * rates into rxState and txState. In every case it then launches LocationLoadTask in the same
 * scope to fill the IP address and location states. invoke() builds a fresh copy through create(),
 * which stores the scope, and runs invokeSuspend() once; the body never suspends, so it returns
 * Unit at once.
 */
package app.callbacks;

import com.dorrora.svpn.pager.ConnectResultActivity;

import ads.VpnController;
import nav.NavigationHelper;

public final class ConnectResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The CoroutineScope receiver handed to create(). It stays null on an instance built only by
     * the constructor.
     */
    public Object scope;
    public final ConnectResultActivity activity;
    public final androidx.compose.runtime.MutableState rxState;
    public final androidx.compose.runtime.MutableState txState;
    public final androidx.compose.runtime.MutableState ipAddressState;
    public final androidx.compose.runtime.MutableState locationState;

    public ConnectResultCoroutine(ConnectResultActivity activity, androidx.compose.runtime.MutableState rxState, androidx.compose.runtime.MutableState txState, androidx.compose.runtime.MutableState ipAddressState, androidx.compose.runtime.MutableState locationState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.rxState = rxState;
        this.txState = txState;
        this.ipAddressState = ipAddressState;
        this.locationState = locationState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ConnectResultCoroutine coroutine = new ConnectResultCoroutine(activity, rxState, txState, ipAddressState, locationState, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when result carries a failure. invoke() passes Unit, so that path never throws
        // here.
        kotlin.ResultKt.throwOnFailure(result);
        // scope is set only by create(), so this coroutine must be built through create() or invoke().
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        ConnectResultActivity activity = this.activity;
        // Only result type 0 gets live traffic updates; for other types rxState and txState are
        // not touched.
        if (activity.resultType == 0) {
            VpnController controller = NavigationHelper.getVpnController();
            controller.addCallback(activity, new TrafficUpdateCallback(activity, rxState, txState));
        }
        // An empty context makes LocationLoadTask inherit scope's context, so it runs as a child
        // of scope and is cancelled with it.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationLoadTask(activity, ipAddressState, locationState, null));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ConnectResultCoroutine coroutine = (ConnectResultCoroutine) create(o1, (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
