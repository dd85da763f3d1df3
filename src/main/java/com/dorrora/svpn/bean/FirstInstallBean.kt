/*
 * Wraps one Data record that defaults to null, so readers must handle its absence.
 */
package com.dorrora.svpn.bean

data class FirstInstallBean(
    val data: Data? = null
)
