package ads

import androidx.lifecycle.s0_2
import api.RequestParams
import j6.g_2
import network.CallRunner

suspend fun reportRequest(adType: String, adPlace: String, adSource: g_2, adCode: String) {
    // The ad type, place, source and code travel in the request's custom parameters.
    val params = RequestParams.buildParams(customParams = o.a_2(
        adType, adPlace, adSource, adCode, 5
    ))
    val response = RequestParams.createHttpApi().report(params)
    CallRunner.execute(response, s0_2.P, s0_2.Q)
}
