/*
 * Handles errors from hiding the chat info header by passing each throwable to
 * toCrashlyticsAndLogout.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import io.reactivex.functions.Consumer

object HideChatInfoHeaderErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.toCrashlyticsAndLogout()
    }
}
