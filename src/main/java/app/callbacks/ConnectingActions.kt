/*
 * Serves as a zero-argument callback for ConnectingActivity, with its result chosen by the index
 * fixed at construction: a ConnectingTimer, a NativeAdContainer, a VPN disconnect followed by
 * closing the screen, or the system vibrator.
 */
package app.callbacks

import ads.VpnController
import android.content.Context
import android.os.Vibrator
import com.dorrora.svpn.pager.ConnectingActivity
import widget.NativeAdContainer

internal class ConnectingActions(
    private val activity: ConnectingActivity,
    private val index: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (index) {
            1 -> return ConnectingTimer(activity)
            2 -> return NativeAdContainer(activity.getContext(), 30)
            0 -> {
                VpnController.disconnectVpn(activity.getContext())
                activity.finish()
                return Unit
            }
            else -> return try {
                activity.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            } catch (e: Exception) {
                null
            }
        }
    }
}
