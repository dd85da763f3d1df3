package app.callbacks

import android.content.Intent
import com.dorrora.svpn.pager.AddressActivity
import com.dorrora.svpn.pager.LoadActivity

/**
 * LoadActivity's follow-up once the location ad is closed (index 0, LoadStartupTask): opens the
 * location page and closes the loading page.
 */
internal class LoadActions(
    private val activity: LoadActivity,
    index: Int,
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, AddressActivity::class.java))
        activity.finish()
    }
}
