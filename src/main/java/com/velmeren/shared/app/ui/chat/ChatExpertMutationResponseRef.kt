/*
 * Wraps the presenter's mChatExpertMutationResponse field in get and set calls that read and write
 * it directly, null included.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.ChatExpertMutation
import com.apollographql.apollo.api.Response

class ChatExpertMutationResponseRef(val presenter: ChatPresenter) {
    fun get() = presenter.mChatExpertMutationResponse
    fun set(value: Response<ChatExpertMutation.Data>?) { presenter.mChatExpertMutationResponse = value }
}
