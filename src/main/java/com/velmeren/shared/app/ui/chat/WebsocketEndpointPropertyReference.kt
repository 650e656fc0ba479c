/*
 * Bound read/write property reference to one presenter's mWebsocketEndpoint string, with get and
 * set reaching the field through the cast receiver.
 */
package com.velmeren.shared.app.ui.chat

internal class WebsocketEndpointPropertyReference (presenter: com.velmeren.shared.app.ui.chat.ChatPresenter) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    presenter, com.velmeren.shared.app.ui.chat.ChatPresenter::class.java, "mWebsocketEndpoint", "getMWebsocketEndpoint()Ljava/lang/String;", 0
) {
    override fun get(): Any? {
        return (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mWebsocketEndpoint
    }

    /**
     * set throws for null or non-String values.
     */
    override fun set(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mWebsocketEndpoint = value as String
    }
}
