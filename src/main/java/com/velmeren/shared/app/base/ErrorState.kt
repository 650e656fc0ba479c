/*
 * Failed State variant carrying the Throwable that caused the failure.
 */
package com.velmeren.shared.app.base

data class ErrorState<T>(val throwable: Throwable) : State<T>() {}
