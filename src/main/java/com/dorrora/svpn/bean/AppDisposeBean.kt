/*
 * Carries an optional UpdateInfo and an optional PlaceAds list, both null when not given.
 */
package com.dorrora.svpn.bean

data class AppDisposeBean(
    val configForceUpdate: UpdateInfo? = null,
    val placeAds:List<PlaceAds>? = null,
)
