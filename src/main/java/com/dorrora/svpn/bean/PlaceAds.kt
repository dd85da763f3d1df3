/*
 * Holds one ad placement and its source ads; both fields are nullable.
 */
package com.dorrora.svpn.bean

data class PlaceAds(
    val advPlace: String? = "",
    var sourceAdList: List<SourceAd>? = ArrayList()
)
