package app.callbacks

import ads.AdManager
import com.dorrora.svpn.pager.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Ticks each second until the scope ends or native ads are disabled; the home tip is shown on Main.
 */
suspend fun CoroutineScope.mainActivityPoll(activity: MainActivity) {
    if (!isActive || !AdManager.nativeEnabled) {
        return
    }

    delay(1000)

    while (true) {
        if (!activity.homeTipShown.value) {
            // Counts consecutive one-second ticks while the flag is set; resets otherwise.
            if (activity.isIdle) {
                activity.retryCount = activity.retryCount + 1
            } else {
                activity.retryCount = 0
            }

            // Uses equality, so the guide shows once per run of eight consecutive idle ticks.
            if (activity.retryCount == 8) {
                withContext(Dispatchers.Main) {
                    showHomeTip(activity)
                }
            }
        }

        if (!isActive || !AdManager.nativeEnabled) {
            return
        }

        delay(1000)
    }
}

/**
 * Shows the home tip (after eight idle seconds on the home page).
 */
fun showHomeTip(activity: MainActivity) {
    activity.homeTipShown.value = true
}
