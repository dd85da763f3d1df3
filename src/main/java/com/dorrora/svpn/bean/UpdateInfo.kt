/*
 * Holds update details; title, message and upgradePkg default to empty strings when omitted.
 */
package com.dorrora.svpn.bean

data class UpdateInfo(
    val appVerMax: Int,
    val isForce: Boolean,
    val title: String = "",
    val message: String = "",
    val upgradePkg: String = ""
)
