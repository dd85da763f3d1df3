/*
 * Measures network speed off the main thread and publishes it to Compose state: speed reads 0
 * while measuring, then the result, and the testing flag clears last. NetWorkSpeedTestTask wraps
 * this as a coroutine launch block.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import com.dorrora.svpn.pager.NetWorkTestActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun netWorkSpeedTest(
    activity: NetWorkTestActivity,
    speedState: MutableState<Long?>,
    testingState: MutableState<Boolean?>,
) {
    speedState.value = 0L
    val speed = withContext(Dispatchers.IO) { SpeedRetestCoroutine(null).invokeSuspend(Unit) as Long }
    speedState.value = speed
    // Cleared only after the speed is stored, so anything waiting on this flag sees the final
    // value.
    testingState.value = false
}

/**
 * netWorkSpeedTest as a launch block (NetworkTestCoroutine starts it beside the spinner).
 */
class NetWorkSpeedTestTask(
    private val activity: NetWorkTestActivity,
    private val speedState: MutableState<Long?>,
    private val testingState: MutableState<Boolean?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = netWorkSpeedTest(activity, speedState, testingState)
}
