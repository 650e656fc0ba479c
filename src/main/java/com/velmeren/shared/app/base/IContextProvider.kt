/*
 * Exposes a Context together with string lookups by resource id and by key name.
 */
package com.velmeren.shared.app.base

import android.content.Context

interface IContextProvider {
    val context: Context
    fun getString(res: Int): String
    fun localizeStr(res: Int): String
    fun convertStringToStingResId(stringKey: String): Int
}
