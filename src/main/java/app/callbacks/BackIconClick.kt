package app.callbacks

import com.dorrora.svpn.pager.ConnectingActivity

/** The connecting page's title-bar icon (variant 29): the same as the back key. */
class BackIconClick(private val variant: Int, private val activity: ConnectingActivity) : (Any?) -> Unit {

    override fun invoke(icon: Any?) {
        activity.onBack()
    }
}
