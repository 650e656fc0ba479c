package com.velmeren.shared.app.ui.chat

import com.apollographql.apollo.api.Response

/**
 * isLastBillingDataOfTheChat reads this field when the chat ends, so set it beforehand.
 */
class ChatExpertMutationResponseRef(val presenter: ChatPresenter) {
    fun get() = presenter.mChatExpertMutationResponse
    fun set(value: Response<*>?) { presenter.mChatExpertMutationResponse = value }
}
