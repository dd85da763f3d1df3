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
import vpn.service.VpnStatus

/**
 * Keeps the ongoing VPN notification that the home page prepared in [VpnNotification.builder] up
 * to date: once a second it shows the selected server and the VPN state, with the latest traffic
 * figures while connected.
 */
class NotificationUpdateTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = NavigationHelper.getContext()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        while (scope.isActive) {
            val builder = VpnNotification.builder ?: return
            builder.setContentTitle(VpnController.instance.selectedServer.value?.name ?: context.getString(R.string.appNickName))
            // state indexes: 2 connected, 3 connecting, 0 and 1 not connected
            builder.setContentText(
                when (VpnController.levelToStateIndex(VpnStatus.getLastLevel())) {
                    2 -> "Connected  ↓ " + VpnController.formatByteCount(context, SpeedHolder.download) +
                        "  ↑ " + VpnController.formatByteCount(context, SpeedHolder.upload)
                    3 -> "Connecting…"
                    else -> "Disconnected"
                }
            )
            try {
                manager.notify(VpnNotification.ONGOING_ID, builder.build())
            } catch (e: SecurityException) {
                // notifications not allowed: nothing to show
            }
            delay(1000)
        }
    }
}
