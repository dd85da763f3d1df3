package app.callbacks

import ads.AdManager
import com.dorrora.svpn.pager.ConnectingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.NotificationHelper

suspend fun connectionResult(
    resultCode: Int,
    connected: Boolean,
    activity: ConnectingActivity,
) {
    // resultCode 0 means failure (id 10_001); any other value shows success (10_002).
    NotificationHelper.showNotification(
        null,
        if (resultCode == 0) "Connection failed. Please try again later." else "Connected successfully. Get on the Internet.",
        if (resultCode == 0) 10_001 else 10_002,
        1,
    )

    if (connected) {
        AdManager.loadAllPlaces()
        // Suspends until polling ends, so showAdThen waits for it.
        withContext(Dispatchers.IO) {
            awaitInterstitialLoad()
        }
    }

    ConnectingActivity.showAdThen(activity, connected)
}

/**
 * connectionResult as a launch block: ConnectionListener starts it with the state, the connected
 * flag and the page (the trailing continuation is the compiled lambda's and is not used).
 */
class ConnectionResultTask(
    private val resultCode: Int,
    private val connected: Boolean,
    private val activity: ConnectingActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connectionResult(resultCode, connected, activity)
}
