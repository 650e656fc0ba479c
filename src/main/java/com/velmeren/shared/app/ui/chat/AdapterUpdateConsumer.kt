/*
 * Adapts the chat adapter update handler to an RxJava Consumer, passing each emitted message list
 * straight to it.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ui.chat.models.ChatMessage
import io.reactivex.functions.Consumer

internal class AdapterUpdateConsumer(private val handleAdapter: AdapterUpdateHandler) : Consumer<MutableList<ChatMessage>> {
    public override fun accept(messages: MutableList<ChatMessage>) =
        handleAdapter.invoke(messages)

}
