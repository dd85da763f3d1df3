/*
 * A coroutine body for NetWorkTestActivity. When run, it checks once whether testingState is true,
 * and if so it starts a NetWorkSpeedTestTask and a ProgressAnimationTask as children of its scope.
 * It then returns Unit at once without waiting for them. createAndRun makes a fresh copy through
 * create and calls invokeSuspend directly; nothing here suspends.
 */
package app.callbacks;

import androidx.compose.runtime.MutableState;

import com.dorrora.svpn.pager.NetWorkTestActivity;

/**
 * Takes its scope from create(). It starts the speed job and the spinner job side by side, and
 * only while testingState holds true.
 */
public final class NetworkTestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState testingState;
    public final androidx.compose.runtime.MutableState rotationState;
    public final androidx.compose.runtime.MutableState speedState;
    public final NetWorkTestActivity activity;
    /**
     * Set only in create, so invokeSuspend must run on an instance made by create; a directly
     * constructed one has a null scope.
     */
    public Object scope;

    public NetworkTestCoroutine(androidx.compose.runtime.MutableState testingState, NetWorkTestActivity activity, androidx.compose.runtime.MutableState speedState, androidx.compose.runtime.MutableState rotationState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.testingState = testingState;
        this.activity = activity;
        this.speedState= speedState;
        this.rotationState = rotationState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy shares the same three MutableState objects and activity, so the tasks see the
        // caller's state objects.
        NetworkTestCoroutine coroutine = new NetworkTestCoroutine(testingState, activity, speedState, rotationState, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return createAndRun(p1, p2);
    }

    public final Object createAndRun(Object obj, Object obj2) {
        NetworkTestCoroutine coroutine = (NetworkTestCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value from invokeSuspend is dropped and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        MutableState testingState = this.testingState;
        // Read once at start: if testingState turns true later, this run does not start the tasks.
        if ((Boolean) testingState.getValue()) {
            final NetWorkTestActivity activity = this.activity;
            final androidx.compose.runtime.MutableState speedState= this.speedState;
            // Both child jobs get the same testingState, so a change made by one is visible to
            // the other.
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetWorkSpeedTestTask(activity, speedState, testingState, null));
            // EmptyCoroutineContext adds nothing, so both tasks inherit the scope's context.
            // rotationState goes only to this second task, and speedState only to the first.
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressAnimationTask(testingState, rotationState, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
