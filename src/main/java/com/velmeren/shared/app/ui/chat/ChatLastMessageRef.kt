/*
 * Gets and sets the presenter's mLastSuccessfulyReceivedMessage field directly, and null can be
 * stored.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ui.chat.models.Message

class ChatLastMessageRef(val presenter: ChatPresenter) {
    fun get() = presenter.mLastSuccessfulyReceivedMessage
    fun set(value: Message?) { presenter.mLastSuccessfulyReceivedMessage = value }
}
