package api

import request.BaseRequest

/**
 * The IP-location GET sent at start; LocationHandler reads its answer. Its URL is the
 * "app.locationUrl" setting (ApiSettings).
 */
class StartupRequest : BaseRequest(ApiSettings.locationUrl())
