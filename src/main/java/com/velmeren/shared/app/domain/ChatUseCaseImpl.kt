/*
 * Creates chats by handing every argument, in the same order, to ChatMutationsRepo and returning
 * its response stream unchanged. The ApolloClient comes from the caller, not from this class.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.ChatExpertMutation
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

class ChatUseCaseImpl(
    private val apolloChatHelperMutationsRepo: ChatMutationsRepo,
    override val localUser: ILocalUser
) : BaseUseCase(), ChatUseCase {

    /**
     * The null defaults for bonusMinutes and chatanyway come from ChatUseCase. Kotlin overrides
     * inherit them and cannot restate them.
     */
    override fun createChat(
        apolloClient: ApolloClient,
        callreferer: String,
        listingNo: Long,
        memberNo: Long,
        mandatorNo: Int,
        initialPath: String,
        bonusMinutes: Long?,
        appversion: String,
        productTypeParentgroup: Long,
        chatanyway: String?
    ): Observable<Response<ChatExpertMutation.Data>> =
        apolloChatHelperMutationsRepo.createChat(
            apolloClient,
            callreferer,
            listingNo,
            memberNo,
            mandatorNo,
            initialPath,
            bonusMinutes,
            appversion,
            productTypeParentgroup,
            chatanyway
        )
}
