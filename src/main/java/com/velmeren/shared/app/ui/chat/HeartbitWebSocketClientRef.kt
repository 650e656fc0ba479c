/*
 * Reads and writes the presenter's mWebSocketClient field through get and set, holding no state of
 * its own.
 */
package com.velmeren.shared.app.ui.chat

class HeartbitWebSocketClientRef(val presenter: ChatPresenter) {
    fun get() = presenter.mWebSocketClient
    fun set(value: CustomWebSocketClient?) { presenter.mWebSocketClient = value }
}
