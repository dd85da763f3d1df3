package listeners

import android.util.Log
import tasks.PendingTask
import push.PushHelper

/** Hands the fetched push token to PushHelper. The id is the token listener's (4). */
class CompletionListener(id: Int, private val pushHelper: PushHelper) : PendingTask.CompleteListener {
    override fun onComplete(task: PendingTask) {
        val token = task.result as String?
        if (task.isSuccessful && token != null) {
            pushHelper.onToken(token)
        } else {
            Log.w("PushHelper", "Fetching FCM registration token failed", task.exception)
        }
    }
}
