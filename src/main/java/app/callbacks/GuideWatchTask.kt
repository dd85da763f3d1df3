/*
 * Polls the guide screen once a second while the scope is active and native ads are enabled,
 * counting consecutive idle ticks in activity.pageIndex. Any tick that is not idle resets the
 * count to zero, and the eighth idle tick in a row sets the overlay flag on the main thread.
 */
package app.callbacks

import ads.AdManager
import com.dorrora.svpn.pager.GuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class GuideWatchTask(
    private val scope: CoroutineScope,
    private val activity: GuideActivity,
) {

    suspend fun run() {
        while (scope.isActive && AdManager.nativeEnabled) {
            delay(1000)
            // Counting pauses while the overlay is up, so pageIndex stays at 8 and showOverlay is
            // not called again.
            if (!activity.isOverlayShown.value) {
                if (activity.isIdle) {
                    activity.pageIndex += 1
                } else {
                    activity.pageIndex = 0
                }
                // After 8 consecutive ticks the overlay is shown on the main thread.
                if (activity.pageIndex == 8) {
                    withContext(Dispatchers.Main) {
                        showOverlay(activity)
                    }
                }
            }
        }
    }
}

/**
 * Shows the guide page's dimming overlay (after eight idle seconds).
 */
fun showOverlay(activity: GuideActivity) {
    activity.isOverlayShown.value = true
}
