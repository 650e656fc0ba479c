/*
 * State variant that holds only a show flag, which defaults to true.
 */
package com.velmeren.shared.app.base

data class Loading<T>(val show: Boolean = true) : State<T>()
