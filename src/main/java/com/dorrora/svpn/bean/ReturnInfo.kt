/*
 * Wraps a nullable list of SsrServiceData entries, which is null by default.
 */
package com.dorrora.svpn.bean

data class ReturnInfo(
    val serverArrays: List<SsrServiceData>? = null
)
