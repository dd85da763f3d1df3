package notify

import ads.VpnController
import android.app.NotificationManager
import android.content.Context
import com.secureline.vpnprivacy2023.R
import config.SpeedHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nav.NavigationHelper

/**
 * Keeps the ongoing VPN notification that the home page prepared in [VpnNotification.builder] up
 * to date: once a second, while the VPN is connected it shows the selected server and the latest
 * traffic figures; otherwise it is removed.
 */
class NotificationUpdateTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = NavigationHelper.getApp()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        while (scope.isActive) {
            val builder = VpnNotification.builder ?: return
            if (VpnController.isConnected()) {
                builder.setContentTitle(VpnController.instance.selectedServer.value?.name ?: context.getString(R.string.appNickName))
                builder.setContentText(
                    "↓ " + VpnController.formatByteCount(context, SpeedHolder.download) +
                        "  ↑ " + VpnController.formatByteCount(context, SpeedHolder.upload)
                )
                try {
                    manager.notify(ONGOING_ID, builder.build())
                } catch (e: SecurityException) {
                    // notifications not allowed: nothing to show
                }
            } else {
                manager.cancel(ONGOING_ID)
            }
            delay(1000)
        }
    }

    private companion object {
        const val ONGOING_ID = 10000
    }
}
