package app.callbacks

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun progressAnimation(
    testingState: MutableState<Boolean>,
    rotationState: MutableState<Float>,
) {
    // Adds 10 every 10 ms while the test runs, then resets to 0.
    while (testingState.value) {
        delay(10)
        rotationState.value = rotationState.value + 10.0f
    }
    rotationState.value = 0.0f
}

/**
 * progressAnimation as a launch block (NetworkTestCoroutine starts it beside the speed test).
 */
class ProgressAnimationTask(
    private val testingState: MutableState<Boolean>,
    private val rotationState: MutableState<Float>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = progressAnimation(testingState, rotationState)
}
