package api

import request.BaseRequest

/**
 * The IP-location GET sent at start; LocationHandler reads its answer. The tree names no location
 * service, so it points at this machine.
 */
class StartupRequest : BaseRequest(LOCATION_URL) {
    companion object {
        const val LOCATION_URL = "http://127.0.0.1:8080/location"
    }
}
