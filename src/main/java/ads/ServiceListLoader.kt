/*
 * Loads the server list in two stages: a cached or bundled copy is applied first, then a fresh
 * list is requested from the server. The JSON stored under "service_list" is preferred; when it is
 * absent or empty the serviceList.json asset is read, and an IOException leaves an empty string.
 * That text goes to CountryListLoader on the main thread before the network call, and the server's
 * answer is passed to applyServerLists.
 */
package ads

import api.RequestParams
import com.dorrora.svpn.bean.ServiceCountryItem
import com.dorrora.svpn.bean.ServiceData
import com.squareup.moshi.Types
import nav.NavigationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.apiCallSuspend
import java.io.IOException
import kotlin.jvm.internal.Ref

suspend fun loadServiceList() {
    var serviceData = AppUtils.getKvStore().decodeString("service_list")?.takeIf { it.isNotEmpty() } ?: ""

    if (serviceData.isEmpty()) {
        serviceData = try {
            val stream = NavigationHelper.getContext()
                .assets
                .open("serviceList.json")
            // The buffer is sized from the stream's available() count and filled with one read
            // call.
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            String(bytes, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    withContext(Dispatchers.Main) {
        // The text is wrapped in a Ref.ObjectRef holder and the loader is invoked directly with
        // the main-thread scope, so the local list is applied before the network request starts.
        CountryListLoader(Ref.ObjectRef<String>().also { it.element = serviceData }, null).invoke(this, null)
    }


    val params = RequestParams.buildParams(customParams = null)

    val call = RequestParams.createHttpApi().serverLists(params)
    apiCallSuspend(call, ::applyServerLists) {}
}

/**
 * The server-list answer (on the main thread): each record becomes a bean, the beans are
 * grouped by country in the order they came, stored under "service_list" and applied. An answer
 * without servers keeps the list already applied.
 */
fun applyServerLists(data: ServiceData?) {
    val beans = data?.returnInfo?.serverArrays.orEmpty().map { ServiceListManager.toServiceBean(it) }
    if (beans.isEmpty()) return
    val countries = beans.groupBy { it.country }.map { (country, servers) -> ServiceCountryItem(country, servers) }
    val type = Types.newParameterizedType(List::class.java, ServiceCountryItem::class.java)
    AppUtils.getKvStore().encode("service_list", SerializerHolder.moshi.adapter<List<ServiceCountryItem>>(type).toJson(countries))
    ServiceListManager.updateServiceList(countries)
}
