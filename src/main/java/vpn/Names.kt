package vpn

import ads.AdContainer
import ads.AdManager
import ads.Place
import ads.ServiceListManager
import com.dorrora.svpn.bean.ServiceCountryItem
import widget.NativeAdContainer

// The server list page's names for the VPN controller, the server list and the native-ad request.

typealias VpnManager = ads.VpnController

object ServerData {
    /** The countries of the server list that match the user's region. */
    val countries: List<ServiceCountryItem>
        get() = ServiceListManager.pinnedServices
}

object ActionCenter {
    /** Shows the place's ad in the request's container. */
    fun dispatch(place: Place, request: AdContainer) = AdManager.showAd(place, request)
}

/** A native-ad request: the container the ad binds into and the action run once the ad is shown or when there is none. */
fun ActionRequest(server: NativeAdContainer, onResult: () -> Any?): AdContainer =
    AdContainer(null, null, server, null, onResult, 11)
