/*
 * A coroutine body that checks once, with no loop or delay, whether parentTime has reached
 * threshold, reading both as Numbers from MutableState. On the first run where it has, it sets the
 * activity's navigated flag and shows the full-screen primary ad through AdManager, with a
 * StartActions built from the activity and 5 in the ad container. Later runs see the flag and do
 * nothing.
 */
package app.callbacks;

import android.util.Log;

import com.dorrora.svpn.pager.StartActivity;

import config.AdPlaces;
import ads.ProviderFactory;
import ads.AdContainer;
import ads.AdManager;

/**
 * Leaves the start page once the time held in parentTime reaches the value held in
 * threshold.
 */
public final class ToMainSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState parentTime;
    public final androidx.compose.runtime.MutableState threshold;
    public final StartActivity activity;

    public ToMainSuspend(StartActivity activity, androidx.compose.runtime.MutableState parentTime, androidx.compose.runtime.MutableState threshold, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.parentTime = parentTime;
        this.threshold = threshold;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not kept.
        return new ToMainSuspend(activity, parentTime, threshold, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return createAndRun(p1, p2);
    }

    public final Object createAndRun(Object obj, Object obj2) {
        ToMainSuspend suspend = (ToMainSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: parentTime 3000 and threshold 3000 pass, since equal values count. With
        // parentTime 2999, this run returns Unit with no effect and makes no retry.
        if (((Number) parentTime.getValue()).longValue() >= ((Number) threshold.getValue()).longValue()) {
            Log.d("StartAct","toMain parent:"+ ((Number) parentTime.getValue()).longValue());
            StartActivity activity = this.activity;
            // 只跳转一次
            if (!activity.getNavigated()) {
                // The flag is set before showAd, so a run that starts while the ad is still up
                // finds it already true.
                activity.setNavigated(true);
                AdContainer ad = new AdContainer(activity, activity.getAdContainer(), null,
                        ProviderFactory.NO_EVENT_3, new StartActions(activity, 5), 4);
                AdManager.showAd(AdPlaces.fullScreenPrimary, ad);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
