/*
 * Steps progress up by 10 every 10 ms until it exceeds 1800 (about 180 steps from zero), then
 * resets it, shuffles ServiceListManager's list and refills the activity's list.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import ads.ServiceListManager
import com.dorrora.svpn.pager.ServiceListActivity
import java.util.Collections
import kotlinx.coroutines.delay

internal class ServiceListLoadTask(
    private val activity: ServiceListActivity,
    private val progress: MutableState<Float>,
) {

    suspend fun run() {
        while (progress.value <= 1800f) {
            progress.value = progress.value + 10f
            delay(10)
        }
        progress.value = 0f
        activity.serviceList.clear()
        Collections.shuffle(ServiceListManager.serviceList)
        activity.serviceList.addAll(ServiceListManager.servers())
        activity.refreshCount.value += 1
    }
}
