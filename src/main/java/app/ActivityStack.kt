package app

import ads.ActivityLifecycleTracker
import android.app.Activity
import java.util.Stack

/** The guide page's name for the started activities, kept by ActivityLifecycleTracker. */
object ActivityStack {
    val activities: Stack<Activity>
        get() = ActivityLifecycleTracker.activityStack
}
