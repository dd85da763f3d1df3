package ads

import androidx.lifecycle.s0_2
import api.RequestParams
import api.apiCallSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nav.NavigationHelper
import java.io.IOException
import kotlin.jvm.internal.Ref

suspend fun loadServiceList() {
    // A stored non-empty list takes priority. A null or empty value falls back to the bundled
    // asset.
    var serviceData = AppUtils.getKvStore().getString("service_list")?.takeIf { it.isNotEmpty() } ?: ""

    if (serviceData.isEmpty()) {
        serviceData = try {
            val stream = NavigationHelper.getApp()
                .assets
                .open("serviceList.json")
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            String(bytes, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    // The local list is applied on the main thread before the network refresh below starts.
    withContext(Dispatchers.Main) {
        CountryListLoader(Ref.ObjectRef<String>().also { it.element = serviceData }, null).invoke(this, null)
    }


    val params = RequestParams.buildParams(customParams = null)

    val response = RequestParams.createHttpApi().serverLists(params)
    apiCallSuspend(response, s0_2.N, s0_2.O)
}
