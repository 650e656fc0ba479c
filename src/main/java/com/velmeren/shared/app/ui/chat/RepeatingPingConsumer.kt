package com.velmeren.shared.app.ui.chat

import io.reactivex.functions.Consumer

/**
 * Each emission is ignored. Having no state, this one object can be shared safely.
 */
object RepeatingPingConsumer: Consumer<Unit> {
    override fun accept(value: Unit) {
        // No logic for input data
    }
}
