/*
 * RxJava error consumer that hands each throwable unchanged to Extensions.toCrashlyticsAndLogout.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.base.Extensions
import io.reactivex.functions.Consumer

internal object CrashlyticsAndLogoutErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Extensions.toCrashlyticsAndLogout(it)
    }
}
