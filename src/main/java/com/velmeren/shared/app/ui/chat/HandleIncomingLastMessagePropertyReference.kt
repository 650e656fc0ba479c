/*
 * Binds a mutable property reference to one presenter's mLastSuccessfulyReceivedMessage, so
 * holders can read or replace the last message on that instance.
 */
package com.velmeren.shared.app.ui.chat

internal class HandleIncomingLastMessagePropertyReference(presenter: com.velmeren.shared.app.ui.chat.ChatPresenter) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    presenter, com.velmeren.shared.app.ui.chat.ChatPresenter::class.java, "mLastSuccessfulyReceivedMessage", "getMLastSuccessfulyReceivedMessage()Lcom/velmeren/shared/app/ui/chat/models/Message;", 0
) {
    override fun get(): Any? {
        return (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mLastSuccessfulyReceivedMessage
    }

    /**
     * Only a non-null Message is accepted; anything else makes the cast throw before the field
     * changes.
     */
    override fun set(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mLastSuccessfulyReceivedMessage = value as com.velmeren.shared.app.ui.chat.models.Message
    }
}
