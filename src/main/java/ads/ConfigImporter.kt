/*
 * Reads the bundled vpn.ovpn asset, parses it with the OpenVPN ConfigParser and sets the converted
 * profile as the controller's current profile; calling it on the main thread throws a
 * RuntimeException.
 */
package ads

import android.content.Context
import android.os.Looper
import de.blinkt.openvpn.core.ConfigParser
import java.io.InputStreamReader

suspend fun importConfig(vpnController: VpnController, context: Context) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw RuntimeException("doImport cannot run on main thread!")
    }
    val inputStream = context.assets.open("vpn.ovpn")
    val profile = inputStream.use {
        val parser = ConfigParser()
        parser.parseConfig(InputStreamReader(it))
        parser.convertProfile()
    }
    vpnController.currentProfile = profile
}
