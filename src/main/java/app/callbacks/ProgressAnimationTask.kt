package app.callbacks

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun progressAnimation(
    visibleFlag: MutableState<Boolean>,
    progressView: MutableState<Float>,
) {
    // Adds 10 every 10 ms while visible, then resets to 0.
    while (visibleFlag.value) {
        delay(10)
        progressView.value = progressView.value + 10.0f
    }
    progressView.value = 0.0f
}

/**
 * progressAnimation as a launch block (NetworkTestCoroutine starts it beside the speed test).
 */
class NetworkTestLatency(
    private val visibleFlag: MutableState<Boolean>,
    private val progressView: MutableState<Float>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = progressAnimation(visibleFlag, progressView)
}
