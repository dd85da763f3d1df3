/*
 * Record of adid, createTime and pkg, defaulting to empty strings and zero.
 */
package com.dorrora.svpn.bean

data class Data(
    val adid: String = "",
    val createTime: Long  = 0,
    val pkg: String = ""
)
