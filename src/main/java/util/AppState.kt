package util

import ads.AppUtils
import ads.SerializerHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.dorrora.svpn.bean.GuideBean

/**
 * App-wide state and the event helper. Events are Adjust events named by their token; the
 * optional params block fills the event before it is sent. The trailing Int the callers pass is
 * not read.
 */
object AppState {
    /** The guide counters, stored as JSON under "GuideInfo". */
    @JvmField
    var guideBean: GuideBean? = null

    /** Set once the home page has started. */
    @JvmField
    var homeStarted: Boolean = false

    @JvmStatic
    @JvmOverloads
    fun logEvent(token: String, params: ((AdjustEvent) -> Unit)? = null, mask: Int = 0) {
        val event = AdjustEvent(token)
        params?.invoke(event)
        Adjust.trackEvent(event)
    }

    /** Keeps the guide counters and stores them under "GuideInfo". */
    @JvmStatic
    fun updateGuide(info: GuideBean) {
        guideBean = info
        AppUtils.putKvString("GuideInfo", SerializerHolder.moshi.adapter(GuideBean::class.java).toJson(info))
    }
}
