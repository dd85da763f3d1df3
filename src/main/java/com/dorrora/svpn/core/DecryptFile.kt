/*
 * Declares three native routines from the svpn-lib library; the object's init loads that library
 * on first access, before any of them can run.
 */
package com.dorrora.svpn.core

import android.content.Context

object DecryptFile {
    // 声明 native 方法，用于加解密数据及添加请求头
    external fun decryptHttp(ciphertext: ByteArray): ByteArray
    external fun encryptHttp(plaintext: ByteArray): ByteArray
    external fun addHttpRequestHead(context: Context , body: ByteArray): ByteArray


    // 静态初始化加载 so
    init {
        System.loadLibrary("svpn-lib")
    }
}
