/*
 * Forwards each ILoggerx call to android.util.Log at the matching priority, from verbose to error,
 * and returns the byte count that Log reports. The class keeps no state, and its injectable
 * constructor lets it be provided wherever ILoggerx is requested.
 */
package com.velmeren.shared.app.logger

import android.util.Log

import javax.inject.Inject

/**
 * [ILoggerx] that writes to the Android log.
 */
class Loggerx @Inject constructor() : ILoggerx {
    override fun v(tag: String, message: String): Int = Log.v(tag, message)
    override fun d(tag: String, message: String): Int = Log.d(tag, message)
    override fun i(tag: String, message: String): Int = Log.i(tag, message)
    override fun w(tag: String, message: String): Int = Log.w(tag, message)
    override fun e(tag: String, message: String): Int = Log.e(tag, message)
}
