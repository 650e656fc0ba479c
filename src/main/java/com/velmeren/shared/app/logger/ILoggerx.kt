/*
 * One logging method per severity, verbose to error, each taking a tag and message.
 */
package com.velmeren.shared.app.logger

interface ILoggerx {
    fun v(tag: String, message: String): Int
    fun d(tag: String, message: String): Int
    fun i(tag: String, message: String): Int
    fun w(tag: String, message: String): Int
    fun e(tag: String, message: String): Int
}
