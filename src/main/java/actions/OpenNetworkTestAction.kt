package actions

import android.content.Intent
import android.os.Bundle
import com.dorrora.svpn.pager.LoadActivity
import com.dorrora.svpn.pager.NetWorkTestActivity

/**
 * LoadActivity's follow-up once the speed-test ad is closed (index 3, LoadNavigationTask): opens
 * the network test page with the measured speed in its "bundle" extra, then closes the loading page.
 */
class OpenNetworkTestAction(
    private val activity: LoadActivity,
    private val value: Long,
    index: Int,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, NetWorkTestActivity::class.java)
        intent.putExtra("bundle", Bundle().apply { putLong("speed", value) })
        activity.startActivity(intent)
        activity.finish()
    }
}
