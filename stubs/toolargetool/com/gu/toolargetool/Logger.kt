// Stand-in for toolargetool's Logger (com.gu.android:toolargetool; the AAR duplicates files kept in src).
package com.gu.toolargetool

/** Where TooLargeTool writes its reports. */
interface Logger {
    fun log(msg: String)
    fun logException(e: Exception)
}
