package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.dorrora.svpn.pager.StartActivity;

import java.util.Iterator;
import java.util.Stack;

import appstate.BackgroundState;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import nav.NavigationHelper;

/**
 * Tracks created activities and the started count to detect a return from the background; INSTANCE
 * is the object to register with the Application.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final Stack<Activity> activityStack = new Stack<>();
    public static boolean wasInBackground = false;
    public static int startedCount = 0;
    public static final String TAG = ActivityLifecycleTracker.class.getSimpleName();
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The newest activity sits on top; the stack holds every created, not yet destroyed
        // activity.
        activityStack.push(activity);
        String str = TAG;
        Log.d(str, "create " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), activity)) {
                // Only the first matching entry is removed.
                it.remove();
                break;
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // startedCount is read before the increment, so zero here means the app is coming back to
        // the foreground.
        if (startedCount == 0 && wasInBackground) {
            Activity currentActivity = (Activity) CollectionsKt.last(activityStack);
            String name = currentActivity.getClass().getName();
            // An activity of the app itself leads straight to the start screen; a foreign one on
            // top is finished first and the start is left to a delayed coroutine.
            if (StringsKt.startsWith(name, "com.dorrora.svpn", false)) {
                StartActivity.Companion.start(NavigationHelper.getContext());
            } else {
                currentActivity.finish();
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartDelayCoroutine(null));
            }
        }
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Fires when the last started activity stops.
        if (startedCount == 0 && wasInBackground) {
            BackgroundState.wentToBackground = true;
        }
    }
}
