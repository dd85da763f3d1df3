/*
 * Immutable record of nine String fields, each with a default, so it can be built with no
 * arguments.
 */
package com.dorrora.svpn.bean

data class SsrServiceData(
    val vpName: String = "",
    val password: String = "",
    val nation_short: String = "",
    val encryptPort: String = "",
    val city: String = "",
    val clusterName: String = "",
    val icon: String = "",
    val alissRemote: String = "",
    val web_ip: String = ""
) {
}
