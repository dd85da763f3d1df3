/*
 * Oscillates a Compose scale state between 1.0 and about 1.05 in steps of 0.01 every 50 ms until
 * the scope is cancelled.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PulseAnimation(
    private val scale: MutableState<Float>,
    private val scope: CoroutineScope,
) {

    suspend fun run() {
        var direction = 0.01f
        while (scope.isActive) {
            scale.value += direction
            // The bounds are checked after the step, so the value can pass a bound by one step
            // before it reverses.
            if (scale.value >= 1.05f) {
                direction = -0.01f
            } else if (scale.value <= 1.0f) {
                direction = 0.01f
            }
            delay(50)
        }
    }
}
