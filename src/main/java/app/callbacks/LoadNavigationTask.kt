package app.callbacks

import actions.LongValueAction
import ads.AdContainer
import ads.AdManager
import ads.ProviderFactory
import com.dorrora.svpn.pager.LoadActivity
import config.PlaceConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadNavigationTask(
    private val activity: LoadActivity,
) {

    suspend fun run() {
        // The speed test runs on IO; its result is converted to Long and given to the close
        // callback with code 3.
        val speedResult = withContext(Dispatchers.IO) {
            SpeedTestTask().run()
        }.toLong()
        AdManager.showAd(
            PlaceConstants.loadPlace,
            AdContainer(
                activity = activity,
                providerType = ProviderFactory.PROVIDER_10,
                adCloseCallback = LongValueAction(activity, speedResult, 3),
            ),
        )
    }
}
