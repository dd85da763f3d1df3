package app.callbacks

import com.dorrora.svpn.pager.MainActivity
import kotlinx.coroutines.delay

internal class MainDelayedTask(
    private val activity: MainActivity,
) {

    suspend fun run() {
        // pendingAction is read only after 300 ms; null does nothing.
        delay(300)
        activity.pendingAction?.invoke()
    }
}
