package app.callbacks

import androidx.compose.runtime.Composer
import com.dorrora.svpn.pager.ConnectingActivity

/** Recomposes ConnectingActivity's compiled-form Content (variant 7) when its state changes. */
class ConnectingContentRestart(private val activity: ConnectingActivity, private val changed: Int, private val variant: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        activity.Content(composer, changed or 1)
    }
}
