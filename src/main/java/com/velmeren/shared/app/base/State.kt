/*
 * Base result type, covariant in the payload it may carry.
 */
package com.velmeren.shared.app.base

sealed class State<out T : Any?>
