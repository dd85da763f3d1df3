/*
 * Fetches location on the IO dispatcher, tagged with the scope's class name, waits 2.5 seconds and
 * then shows the tertiary full-screen ad place with LoadActions index 0 as the container's action.
 */
package app.callbacks

import ads.AdContainer
import ads.AdManager
import ads.LocationFetchTask
import ads.ProviderFactory
import com.dorrora.svpn.pager.LoadActivity
import config.AdPlaces
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class LoadStartupTask(
    private val scope: CoroutineScope,
    private val activity: LoadActivity,
) {

    suspend fun run() {
        val className = scope.javaClass.simpleName
        withContext(Dispatchers.IO) {
            LocationFetchTask(className).run()
        }
        // The wait starts only after the fetch returns, so the ad comes at least 2.5 s after the
        // lookup finishes.
        delay(2500)
        AdManager.showAd(
            AdPlaces.fullScreenTertiary,
            AdContainer(
                activity, null, null,
                ProviderFactory.NO_EVENT_9,
                LoadActions(activity, 0), 6,
            ),
        )
    }
}
