/*
 * Coroutine body that waits 300 ms and then runs MainActivity's pendingAction if one is set; the
 * scope and continuation arguments go unused.
 */
package app.callbacks

import com.dorrora.svpn.pager.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MainDelayedTask(
    private val activity: MainActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(300)
        activity.pendingAction?.invoke()
    }
}
