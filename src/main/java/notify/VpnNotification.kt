package notify

import ads.ProviderFactory
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/**
 * The ongoing VPN notification: its channel, the builder the home page fills, and the action that
 * opens the app when it is tapped.
 */
object VpnNotification {
    // The channel is created on the first read of its id, so nothing is posted to a missing channel.
    @JvmStatic
    val channelId: String by lazy {
        val id = ProviderFactory.CHANNEL_ID() as String
        val manager = ProviderFactory.NOTIFICATION_MANAGER() as NotificationManager?
        manager?.createNotificationChannel(
            NotificationChannel(id, ProviderFactory.CHANNEL_NAME() as String, NotificationManager.IMPORTANCE_LOW)
        )
        id
    }

    @JvmField
    var builder: NotificationCompat.Builder? = null

    // The ongoing notification's id; the VPN service goes foreground with it.
    const val ONGOING_ID = 10000

    @JvmStatic
    fun createContentIntent(context: Context, requestCode: Int): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
