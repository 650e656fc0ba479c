/*
 * A State holding its payload in data; equality compares data.
 */
package com.velmeren.shared.app.base

data class Success<out T>(val data: T) : State<T>()
