package app.callbacks

import androidx.compose.runtime.MutableState
import com.dorrora.svpn.pager.NetWorkTestActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun netWorkSpeedTest(
    activity: NetWorkTestActivity,
    startView: MutableState<Long?>,
    stopView: MutableState<Boolean?>,
) {
    // Reset to 0 before measuring; replaced by the speed result afterwards.
    startView.value = 0L
    val speed = withContext(Dispatchers.IO) { SpeedTestCoroutine2(null).invokeSuspend(Unit) as Long }
    startView.value = speed
    stopView.value = false
}

/**
 * netWorkSpeedTest as a launch block (NetworkTestCoroutine starts it beside the spinner).
 */
class NetworkTestContentSpeed(
    private val activity: NetWorkTestActivity,
    private val startView: MutableState<Long?>,
    private val stopView: MutableState<Boolean?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = netWorkSpeedTest(activity, startView, stopView)
}
