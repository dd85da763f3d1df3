package notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.secureline.vpnprivacy2023.R
import nav.NavigationHelper
import notify.VpnNotification

/**
 * Posts a one-off notice (the connect result: id 10001 failed, 10002 connected) on the VPN
 * notification channel. A null title shows the app name; the trailing mask is not read.
 */
object NotificationHelper {

    @JvmStatic
    fun showNotification(title: String?, text: String, id: Int, mask: Int) {
        val context = NavigationHelper.getContext()
        val builder = NotificationCompat.Builder(context, VpnNotification.channelId)
            .setSmallIcon(R.mipmap.default_logo)
            .setContentTitle(title ?: context.getString(R.string.appNickName))
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(VpnNotification.createContentIntent(context, id))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.notify(id, builder.build())
    }
}
