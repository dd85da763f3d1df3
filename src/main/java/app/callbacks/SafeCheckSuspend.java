/*
 * A coroutine body that opens SafeCheckActivity from a MainActivity's context through the
 * activity's NavigationHelper companion. It does not suspend; createAndRun builds a fresh copy
 * through create, runs it directly and returns Unit.
 */
package app.callbacks;

import android.content.Context;

import com.dorrora.svpn.pager.MainActivity;
import com.dorrora.svpn.pager.SafeCheckActivity;

import nav.NavigationHelper;

public final class SafeCheckSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SafeCheckSuspend(MainActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not kept; only the activity carries over to the copy.
        return new SafeCheckSuspend(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return createAndRun(p1, p2);
    }

    public final Object createAndRun(Object obj, Object obj2) {
        SafeCheckSuspend suspend = (SafeCheckSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before any navigation happens.
        kotlin.ResultKt.throwOnFailure(obj);
        NavigationHelper starter = SafeCheckActivity.Companion;
        MainActivity activity = this.activity;
        // The start uses the activity's context, so the new page opens from MainActivity.
        Context context = activity.getContext();
        starter.start(context);
        return kotlin.Unit.INSTANCE;
    }
}
