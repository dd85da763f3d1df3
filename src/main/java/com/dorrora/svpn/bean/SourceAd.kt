/*
 * One ad source; adv_weight has no default, so every construction must supply it.
 */
package com.dorrora.svpn.bean

data class SourceAd(
    var adv_unit: String? = "",
    val adv_weight: Int,
    val adv_type: String? = ""
)
