package com.velmeren.shared.app.ui.chat

import io.reactivex.functions.Consumer

/**
 * Each tick is ignored. The object holds no state, so one instance serves all subscribers.
 */
object InactivityTimerConsumer: Consumer<Long> {
    override fun accept(value: Long) {
        // Nothing to do here
    }
}
