/*
 * Generic wrapper with an integer status, messages that default to empty strings, and a payload of
 * type T that defaults to null.
 */
package com.dorrora.svpn.bean

data class BaseResponse<T>(
    val status: Int,
    val msg: String = "",
    val errorMessage: String = "",
    val data: T? = null,
)
