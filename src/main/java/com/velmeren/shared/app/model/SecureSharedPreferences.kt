/*
 * Opens a private SharedPreferences file, named velmeren_credentials by default, or holds null
 * without a context.
 */
package com.velmeren.shared.app.model

import android.content.Context
import android.content.SharedPreferences

class SecureSharedPreferences(context: Context?, fileName: String = "velmeren_credentials") {

    /**
     * Calling .value at once makes the lazy block run during construction, so nothing is deferred.
     */
    @JvmField
    val editor: SharedPreferences? = lazy { context?.getSharedPreferences(fileName, Context.MODE_PRIVATE) }.value

}
