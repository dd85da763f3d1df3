/*
 * Runs SpeedTestCoroutine on the IO dispatcher, then shows the tertiary full-screen ad place with
 * an AdContainer whose action is an OpenNetworkTestAction built from the measured Long.
 */
package app.callbacks

import actions.OpenNetworkTestAction
import ads.AdContainer
import ads.AdManager
import ads.ProviderFactory
import com.dorrora.svpn.pager.LoadActivity
import config.AdPlaces
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadNavigationTask(
    private val activity: LoadActivity,
) {

    suspend fun run() {
        val speedResult = withContext(Dispatchers.IO) {
            // invokeSuspend is called directly with a null continuation, and its result is cast to
            // Long.
            SpeedTestCoroutine(null).invokeSuspend(Unit) as Long
        }
        AdManager.showAd(
            AdPlaces.fullScreenTertiary,
            AdContainer(
                activity, null, null,
                ProviderFactory.NO_EVENT_10,
                OpenNetworkTestAction(activity, speedResult, 3), 6,
            ),
        )
    }
}
