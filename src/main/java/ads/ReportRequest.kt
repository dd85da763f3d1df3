package ads

import api.RequestParams
import com.google.android.gms.ads.AdValue
import api.apiCallSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun reportRequest(adType: String, adPlace: String, adSource: AdValue, adCode: String) {
    // The ad type, place, source and code travel in the request's custom parameters.
    val params = RequestParams.buildParams(customParams = AdValueReportParams(
        adType, adPlace, adSource, adCode, 5
    ))
    val response = RequestParams.createHttpApi().reportAdValues(params)
    apiCallSuspend(response, {}, {})
}

/** Sends the report off the main thread; AdEventInfo calls it for each paid event. */
fun reportAdValue(adType: String, adPlace: String, adSource: AdValue, adCode: String) {
    GlobalScope.launch(Dispatchers.IO) { reportRequest(adType, adPlace, adSource, adCode) }
}
