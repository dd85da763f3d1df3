/*
 * Logs the topic subscription result under the PushHelper tag: debug on success, otherwise a
 * warning with the task's exception.
 */
package push

import android.util.Log
import tasks.PendingTask

/** Logs the outcome of the topic subscription. */
class TopicListener : PendingTask.CompleteListener {
    override fun onComplete(task: PendingTask) {
        if (task.isSuccessful) {
            Log.d("PushHelper", "subscribed to topic")
        } else {
            Log.w("PushHelper", "topic subscription failed", task.exception)
        }
    }
}
