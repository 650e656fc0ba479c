/*
 * Reads and replaces the presenter's last successfully received Message through get and set,
 * keeping no copy itself.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ui.chat.models.Message

class ChatLastMessageTimeAltRef(val presenter: ChatPresenter) {
    fun get() = presenter.mLastSuccessfulyReceivedMessage
    fun set(value: Message?) { presenter.mLastSuccessfulyReceivedMessage = value }
}
