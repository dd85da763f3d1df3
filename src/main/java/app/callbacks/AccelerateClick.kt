package app.callbacks

import android.os.Vibrator
import androidx.compose.runtime.MutableState
import com.dorrora.svpn.pager.ConnectingActivity

/**
 * The connecting page's "accelerating" button (variant 9): each tap speeds the animation up by 0.1
 * while it is below 2 and gives a short vibration.
 */
class AccelerateClick(private val activity: ConnectingActivity, private val variant: Int, private val speed: MutableState<*>) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = speed as MutableState<Float>
        if (state.value < 2f) {
            state.value = state.value + 0.1f
        }
        (activity.vibrator.value as Vibrator?)?.vibrate(100)
    }
}
