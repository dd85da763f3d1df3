/*
 * Holds a nullable ReturnInfo, through which the SsrServiceData list is reached.
 */
package com.dorrora.svpn.bean

data class ServiceData(
    val returnInfo: ReturnInfo? = null
)
