/*
 * Requests account transactions from the formatted billing start time, adds that subscription to
 * the presenter's list, and lets EndChatAccountCallback end the chat.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ui.chat.models.Message

class EndChatAction(val presenter: ChatPresenter, val timeToShow: Long?, val isChatClosedByInactivity: Boolean, val message: Message): () -> Unit {
    override fun invoke () {
        presenter.mSubscriptions.add(presenter.mVelmerenApi.getAccountTransactions(presenter.getFormattedDate(presenter.mBillingStartTimeStamp),
            EndChatAccountCallback(this)))
    }

}
