package app.callbacks

import ads.VpnController
import kotlinx.coroutines.delay

/**
 * Waits two seconds before refreshing the update channel.
 */
suspend fun startupDelayTask() {
    delay(2000)
    VpnController.instance.refresh()
}
