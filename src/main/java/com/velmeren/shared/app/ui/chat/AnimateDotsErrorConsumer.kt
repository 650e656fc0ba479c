/*
 * Handles errors from the opponent typing animation stream by logging a debug line and ignoring
 * the throwable.
 */
package com.velmeren.shared.app.ui.chat

import com.common.android.utils.logging.Logger
import io.reactivex.functions.Consumer

object AnimateDotsErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.d("Opponent typing animation ERROR")
    }
}
