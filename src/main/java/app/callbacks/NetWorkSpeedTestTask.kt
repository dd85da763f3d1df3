package app.callbacks

import androidx.compose.runtime.MutableState
import com.dorrora.svpn.pager.NetWorkTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun netWorkSpeedTest(
    activity: NetWorkTestActivity,
    startView: MutableState<Long?>,
    stopView: MutableState<Boolean?>,
) {
    // Reset to 0 before measuring; replaced by the speed result afterwards.
    startView.value = 0L
    val speed = withContext(Dispatchers.IO) { speedTestCoroutine2() }
    startView.value = speed
    stopView.value = false
}
