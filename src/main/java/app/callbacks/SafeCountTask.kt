/*
 * Increments the shared guide counter safeCount, saves GuideBean as JSON under the GuideInfo key,
 * then after three seconds clears the activity's checking flag.
 */
package app.callbacks

import ads.AppUtils
import ads.SerializerHolder
import com.dorrora.svpn.bean.GuideBean
import com.dorrora.svpn.pager.SafeCheckActivity
import kotlinx.coroutines.delay
import util.AppState

internal class SafeCountTask(
    private val activity: SafeCheckActivity,
) {

    suspend fun run() {
        if (AppState.guideBean == null) {
            AppState.guideBean = GuideBean()
        }
        val guide = AppState.guideBean!!
        guide.safeCount += 1
        AppState.guideBean?.let { info ->
            val json = try {
                SerializerHolder.moshi.adapter(GuideBean::class.java).toJson(info)
            } catch (e: Exception) {
                ""
            }
            AppUtils.putKvString("GuideInfo", json)
        }
        delay(3000)
        activity.isChecking.value = false
    }
}
