/*
 * Location record where only countryCode has a default; ipAddress, cityName and regionName may be
 * null, while latitude and longitude must always be given.
 */
package com.dorrora.svpn.bean

data class LocationBean(
    val countryCode: String = "",
    val ipAddress: String?,
    val latitude: Double,
    val longitude: Double,
    val cityName: String?,
    val regionName: String?,
    )
