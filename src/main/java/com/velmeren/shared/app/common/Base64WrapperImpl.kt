/*
 * Implements Base64Wrapper by passing the bytes and flags straight to
 * android.util.Base64.encodeToString.
 */
package com.velmeren.shared.app.common

import android.util.Base64

class Base64WrapperImpl: Base64Wrapper {
    override fun encodeToString(stringToEncode: ByteArray, extraParam: Int): String = Base64.encodeToString(stringToEncode, extraParam)
}
