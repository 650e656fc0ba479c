/*
 * Provides the main and IO dispatchers, created lazily, as open properties that subclasses can
 * override.
 */
package com.velmeren.shared.app.base

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class CoroutineContextProvider {
    open val main: CoroutineContext by lazy { Dispatchers.Main }

    open val io: CoroutineContext by lazy { Dispatchers.IO }

}
