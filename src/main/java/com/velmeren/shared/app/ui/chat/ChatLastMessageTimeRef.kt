/*
 * Passes get and set straight through to the presenter's mLastSuccessfulyReceivedMessage field,
 * which holds a nullable Message.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ui.chat.models.Message

class ChatLastMessageTimeRef(val presenter: ChatPresenter) {
    fun get() = presenter.mLastSuccessfulyReceivedMessage
    fun set(value: Message?) { presenter.mLastSuccessfulyReceivedMessage = value }
}
