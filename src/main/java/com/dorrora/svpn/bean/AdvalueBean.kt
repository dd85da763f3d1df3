/*
 * Immutable record pairing an adId with a currency, a precision and a Long values amount, plus ip,
 * acode and format.
 */
package com.dorrora.svpn.bean

data class AdvalueBean(
    val ip: String,
    val adId: String,
    val currency: String,
    val precision: Int,
    val values: Long,
    val acode: String,
    val format: String
)
