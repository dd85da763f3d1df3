package ads

import api.RequestParams
import j6.g_2
import api.apiCallSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun reportRequest(adType: String, adPlace: String, adSource: g_2, adCode: String) {
    // The ad type, place, source and code travel in the request's custom parameters.
    val params = RequestParams.buildParams(customParams = o.a_2(
        adType, adPlace, adSource, adCode, 5
    ))
    val response = RequestParams.createHttpApi().reportAdValues(params)
    apiCallSuspend(response, {}, {})
}

/** Sends the report off the main thread; AdEventInfo calls it for each paid event. */
fun reportAdValue(adType: String, adPlace: String, adSource: g_2, adCode: String) {
    GlobalScope.launch(Dispatchers.IO) { reportRequest(adType, adPlace, adSource, adCode) }
}
