package app.callbacks

import ads.VpnController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits two seconds, then hands every VPN state callback the last connection state again.
 */
suspend fun startupDelayTask() {
    delay(2000)
    VpnController.instance.refresh()
}

/** startupDelayTask as a launch block, as the connecting page starts it (null continuation). */
class StartupDelayTask(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startupDelayTask()
}
