/*
 * One server entry; name, host, ipAddress and ms stay mutable, and ms defaults to 1000.
 */
package com.dorrora.svpn.bean

data class ServiceListBean(
    val country: String = "",
    var name: String = "",
    var host: String = "",
    val remotePort: String = "",
    val pwd: String = "",
    val userName: String = "",
    var ms: Int = 1000,
    var ipAddress: String = "",
)
