/*
 * Builds the shared request body and the HttpApi client. buildParams gathers app, locale and
 * device values into an ordered map, using empty strings where a lookup throws, then passes it to
 * an optional callback. createHttpApi derives each client from one lazily built Retrofit.
 */
package api

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dorrora.svpn.VpnApp
import ads.AppUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.LinkedHashMap
import java.util.Locale

object RequestParams {

    /**
     * Built once on the first createHttpApi call; later calls reuse it as a template.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(ApiSettings.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun buildParams(customParams: Function1<Map<String, @JvmSuppressWildcards Any?>, Unit>? = null): LinkedHashMap<String, Any> {
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["pkgName"] = VpnApp.context.packageName
        params["versionCode"] = 26

        var androidId = ""
        try {
            val id = Settings.Secure.getString(VpnApp.context.contentResolver, Settings.Secure.ANDROID_ID)
            // Ignore the shared placeholder ID that some devices report
            if ("9774d56d682e549c" != id && id != null) {
                androidId = id
            }
        } catch (e: Exception) {
        }
        params["andriodNum"] = androidId

        var googleId = ""
        // This lookup throws on the main thread, so buildParams must run off it to get a real ID;
        // otherwise googleId stays empty.
        try {
            googleId = AdvertisingIdClient.getAdvertisingIdInfo(VpnApp.context).id ?: ""
        } catch (e: Exception) {
        }
        params["googleId"] = googleId
        params["sdkId"] = Build.VERSION.SDK_INT
        params["langue"] = Locale.getDefault().language
        params["national"] = Locale.getDefault().country
        params["times"] = System.currentTimeMillis()

        var publicNetwork = ""
        try {
            val telephonyManager =
                VpnApp.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Holds MCC plus MNC, or is empty when no network is registered.
            publicNetwork = telephonyManager.networkOperator
        } catch (e: Exception) {
        }
        params["publicNetwork"] = publicNetwork
        params["nationSim"] = ""
        params["firstUnfold"] = AppUtils.getKvStore()
            .decodeLong("FirstOpen", 0L)
        // Runs after all defaults are set, so the callback sees the full map, though only through
        // a read-only type.
        customParams?.invoke(params)
        return params
    }

    fun createHttpApi(): HttpApi {
        // Applies ApiSettings.baseUrl() on every call, so a changed URL reaches each new client.
        return retrofitLazy.value.newBuilder().baseUrl(ApiSettings.baseUrl()).build().create(HttpApi::class.java)
    }
}
