/*
 * Gives a get/set handle bound to one presenter's mChatExpertMutationResponse; get and set read
 * and write the field directly through the cast receiver.
 */
package com.velmeren.shared.app.ui.chat

import com.apollographql.apollo.api.Response

internal class ChatExpertMutationResponsePropertyReference(presenter: com.velmeren.shared.app.ui.chat.ChatPresenter) : kotlin.jvm.internal.MutablePropertyReference0Impl(
    presenter, com.velmeren.shared.app.ui.chat.ChatPresenter::class.java, "mChatExpertMutationResponse", "getMChatExpertMutationResponse()Lcom/apollographql/apollo/api/Response;", 0
) {
    override fun get(): Any? {
        return (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mChatExpertMutationResponse
    }

    /**
     * Only Response is checked at run time because the Data type argument is erased; a null value
     * makes the cast throw.
     */
    override fun set(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatPresenter).mChatExpertMutationResponse = value as Response<com.velmeren.shared.app.ChatExpertMutation.Data>
    }
}
