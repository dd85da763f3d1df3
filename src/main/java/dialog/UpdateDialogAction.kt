package dialog

import ads.AppUtils
import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorrora.svpn.bean.UpdateInfo

/**
 * The buttons of the home page's update dialog. 12 ("update") opens the store page of the
 * package to update to (this app when none is given); 13 ("Next time") hides the dialog and keeps
 * "svpn_update" = today, so a non-forced update is offered at most once a day.
 */
class UpdateDialogAction(private val info: UpdateInfo, private val variant: Int, private val target: Any) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            12 -> {
                val context = target as Context
                AppUtils.openUrl(context, "market://details?id=" + info.upgradePkg.ifEmpty { context.packageName })
            }
            else -> {
                (target as MutableState<Boolean>).value = false
                AppUtils.putKvString("svpn_update", AppUtils.getCurrentDate())
            }
        }
    }
}
