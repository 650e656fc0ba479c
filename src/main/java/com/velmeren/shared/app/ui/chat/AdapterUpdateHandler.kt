/*
 * Rebuilds the chat fragment's whole RecyclerView list from a message list. It clears the adapter,
 * pairs each message with a presenter class chosen by its message type, and then signals one full
 * data change.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatIncomingMessagePresenter
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatNotificationPresenter
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatOutcomingMessagePresenter
import com.velmeren.shared.app.ui.chat.chat_rv_presenters.ChatTopEmptyPresenter
import com.velmeren.shared.app.ui.chat.models.ChatMessage
import net.kibotu.android.recyclerviewpresenter.Presenter

internal class AdapterUpdateHandler(private val fragment: ChatFragment) : (MutableList<ChatMessage>) -> Unit {
    public override operator fun invoke(messages: MutableList<ChatMessage>) {
        // Clearing first means the list passed in replaces every existing row, so an empty list
        // leaves the chat empty.
        fragment.mAdapter.clear()
        for (message in messages) {
            val mAdapter = fragment.mAdapter
            val c: Class<out Presenter<*, *>>
            // The val c is definitely assigned only because these branches cover every message
            // type. A new type needs its own branch here.
            when (message.messageType) {
                ChatViewTypeEnum.EMPTY_MSG -> {
                    c = ChatTopEmptyPresenter::class.java
                }
                ChatViewTypeEnum.INCOMING_MESSAGE -> {
                    c = ChatIncomingMessagePresenter::class.java
                }
                ChatViewTypeEnum.OUTCOMING_MESSAGE -> {
                    c = ChatOutcomingMessagePresenter::class.java
                }
                // All six notification kinds share one presenter.
                ChatViewTypeEnum.NOTIFICATION_JOIN_MESSAGE,
                ChatViewTypeEnum.NOTIFICATION_LEAVE_MESSAGE,
                ChatViewTypeEnum.NOTIFICATION_CONNECTION_CLOSED,
                ChatViewTypeEnum.NOTIFICATION_CHAT_ENDED,
                ChatViewTypeEnum.NOTIFICATION_WARNING_LIMIT,
                ChatViewTypeEnum.NOTIFICATION_WARNING_TIMEOUT -> {
                    c = ChatNotificationPresenter::class.java
                }
            }
            // Rows are added in the same order as the incoming list.
            mAdapter.add(message, c)
        }
        // A single whole-set change notice follows the last add, so every row is rebound against
        // the new contents.
        fragment.mAdapter.notifyDataSetChanged()
    }

}
