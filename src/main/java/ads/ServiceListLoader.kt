package ads

import androidx.lifecycle.s0_2
import api.RequestParams
import helper.NavigationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.CallRunner
import java.io.IOException

suspend fun loadServiceList() {
    // A stored non-empty list takes priority. A null or empty value falls back to the bundled
    // asset.
    var serviceData = KvStore.getInstance().getString("service_list")?.takeIf { it.isNotEmpty() } ?: ""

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
        CountryListLoader(serviceData)
    }


    val params = RequestParams.buildParams(customParams = null)

    val response = RequestParams.createHttpApi().getServiceList(params)
    CallRunner.execute(response, s0_2.N, s0_2.O)
}
