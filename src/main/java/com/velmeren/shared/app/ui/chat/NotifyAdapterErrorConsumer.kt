/*
 * Handles errors from the adapter notification stream by passing each throwable to
 * toCrashlyticsAndLogout.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import io.reactivex.functions.Consumer

object NotifyAdapterErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.toCrashlyticsAndLogout()
    }
}
