/*
 * Advances a progress state by 100 on each tick until it reaches the threshold state, starting at
 * 100 ms per tick. Past 2000, on each exact multiple of 1000, it may drop the interval to 10 ms
 * for the rest of the run.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import ads.AdManager
import ads.VpnController
import com.dorrora.svpn.pager.StartActivity
import config.RegionState
import config.AdPlaces
import kotlinx.coroutines.delay

internal class StartProgressTask(
    private val activity: StartActivity,
    private val progress: MutableState<Float>,
    private val threshold: MutableState<Long>,
) {

    suspend fun run() {
        var interval = 100
        // threshold is read again on each pass, so raising it while the loop runs extends the
        // loop.
        while (progress.value < threshold.value) {
            delay(interval.toLong())
            progress.value.let { current ->
                progress.value = current + 100f
                if (progress.value > 2000f && interval == 100) {
                    // This check runs only at whole thousands such as 3000 or 4000, and once
                    // interval is 10 the outer test stops any further checks.
                    if (progress.value % 1000f == 0f) {
                        // Speed up once both ad slots are loaded, or right away when no check is needed.
                        if (RegionState.loadWithoutVpn || VpnController.isConnected()) {
                            // A slot counts as ready when it is non-null and not loading, and
                            // nativeReady already includes splashReady.
                            val splashReady = AdManager.adSlots[AdPlaces.fullScreenPrimary.index]
                                .let { it != null && !it.isLoading }
                            val nativeReady = splashReady && AdManager.adSlots[AdPlaces.fullScreenTertiary.index]
                                .let { it != null && !it.isLoading }
                            if (splashReady && nativeReady) {
                                interval = 10
                            }
                        } else {
                            interval = 10
                        }
                    }
                }
            }
        }
    }
}
