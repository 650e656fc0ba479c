/*
 * Puts Base64 encoding of a byte array to a String behind an interface.
 */
package com.velmeren.shared.app.common

interface Base64Wrapper {
    fun encodeToString(stringToEncode: ByteArray, extraParam: Int): String
}
