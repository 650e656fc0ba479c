package com.gu.toolargetool

import android.util.Log

/** A [Logger] implementation that writes to android's logcat.
 *
 * @constructor causes all output to be written to logcat at the specified [tag] and [priority].
 */
class LogcatLogger(private val priority: Int, private val tag: String) : Logger {
    override fun log(msg: String) {
        Log.println(priority, tag, msg)
    }

    override fun logException(e: Exception) {
        // Exceptions always log as warnings under the tag, ignoring the configured priority.
        Log.w(tag, e.message, e)
    }
}
