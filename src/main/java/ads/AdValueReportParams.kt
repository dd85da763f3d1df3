package ads

import com.google.android.gms.ads.AdValue

/**
 * The params block of an ad-revenue report: the ad's format, unit and revenue, under the keys of
 * AdvalueBean (the place goes under adId, the one key left); the trailing Int is a
 * default-argument mask and is not read.
 */
class AdValueReportParams(
    private val adType: String,
    private val adPlace: String,
    private val adValue: AdValue,
    private val adUnit: String,
    mask: Int
) : (Map<String, Any?>) -> Unit {

    override fun invoke(params: Map<String, Any?>) {
        val map = params as MutableMap<String, Any?>
        map["format"] = adType
        map["adId"] = adPlace
        map["acode"] = adUnit
        map["currency"] = adValue.currencyCode
        map["precision"] = adValue.precisionType
        map["values"] = adValue.valueMicros
    }
}
