/*
 * Holds a single timeout value, which is 15 when not given.
 */
package com.dorrora.svpn.bean

data class ConnectMode(
    val timeout:Int = 15
)
