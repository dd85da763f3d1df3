/*
 * Groups ServiceListBean entries under one country; expand is mutable and starts false.
 */
package com.dorrora.svpn.bean

data class ServiceCountryItem(
    val country: String = "",
    val childList: List<ServiceListBean>? = ArrayList(),
    var expand: Boolean = false
)
