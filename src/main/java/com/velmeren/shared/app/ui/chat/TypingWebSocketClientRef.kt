/*
 * Gives get and set access to the presenter's mWebSocketClient field.
 */
package com.velmeren.shared.app.ui.chat

class TypingWebSocketClientRef(val presenter: ChatPresenter) {
    fun get() = presenter.mWebSocketClient
    fun set(value: CustomWebSocketClient?) { presenter.mWebSocketClient = value }
}
