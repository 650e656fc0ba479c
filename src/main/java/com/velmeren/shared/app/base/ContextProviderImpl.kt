/*
 * Implements IContextProvider over an Android Context, with both string lookups going through
 * localizationStr.
 */
package com.velmeren.shared.app.base

import android.content.Context

class ContextProviderImpl(override val context: Context) : IContextProvider {

    override fun localizeStr(res: Int): String {
        return context.localizationStr(res)
    }

    override fun getString(res: Int): String {
        return context.localizationStr(res)
    }

    override fun convertStringToStingResId(stringKey: String): Int {
        // Looks up a string resource by name in the app package; getIdentifier returns 0 if no
        // such name exists.
        return context.resources.getIdentifier(stringKey , "string", context.packageName)
    }
}
