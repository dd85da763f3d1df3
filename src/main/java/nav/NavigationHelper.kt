package nav

import ads.VpnController
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dorrora.svpn.VpnApp

/**
 * App-wide accessors (the application context and the VpnController singleton) and the base of
 * the pages' companions: start(context) opens the page, adding NEW_TASK when the context is not
 * an Activity; start(context, extra) also puts the Int extra under extraKey when the page has one.
 */
open class NavigationHelper(
    private val page: Class<out Activity>? = null,
    private val extraKey: String? = null,
) {

    open fun start(context: Context) {
        context.startActivity(intentFor(context) ?: return)
    }

    open fun start(context: Context, extra: Int) {
        val intent = intentFor(context) ?: return
        if (extraKey != null) {
            intent.putExtra(extraKey, extra)
        }
        context.startActivity(intent)
    }

    private fun intentFor(context: Context): Intent? {
        val intent = Intent(context, page ?: return null)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    companion object {
        @JvmStatic
        fun getContext(): Context = VpnApp.appContext!!

        @JvmStatic
        fun getVpnController(): VpnController = VpnController.instance
    }
}
