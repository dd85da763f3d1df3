package ads

import api.RequestParams
import com.google.android.gms.ads.AdValue
import api.apiCallSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun reportRequest(adType: String, adPlace: String, adValue: AdValue, adUnit: String) {
    // The ad type, place, value and unit travel in the request's custom parameters.
    val params = RequestParams.buildParams(customParams = AdValueReportParams(
        adType, adPlace, adValue, adUnit, 5
    ))
    val call = RequestParams.createHttpApi().reportAdValues(params)
    apiCallSuspend(call, {}, {})
}

/** Sends the report off the main thread; AdEventInfo calls it for each paid event. */
fun reportAdValue(adType: String, adPlace: String, adValue: AdValue, adUnit: String) {
    GlobalScope.launch(Dispatchers.IO) { reportRequest(adType, adPlace, adValue, adUnit) }
}
