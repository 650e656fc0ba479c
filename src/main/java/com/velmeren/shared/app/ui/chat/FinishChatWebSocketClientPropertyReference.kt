/*
 * Lets a caller read or swap one presenter's mWebSocketClient through a bound property reference
 * instead of the field.
 */
package com.velmeren.shared.app.ui.chat

internal class FinishChatWebSocketClientPropertyReference(presenter: com.velmeren.shared.app.ui.chat.ChatPresenter) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    presenter, com.velmeren.shared.app.ui.chat.ChatPresenter::class.java, "mWebSocketClient", "getMWebSocketClient()Lcom/velmeren/shared/app/ui/chat/CustomWebSocketClient;", 0
) {
    override fun get(): Any? {
        return (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mWebSocketClient
    }

    /**
     * The value must be a non-null CustomWebSocketClient or the cast throws; reading can still
     * yield null.
     */
    override fun set(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mWebSocketClient = value as com.velmeren.shared.app.ui.chat.CustomWebSocketClient
    }
}
