/*
 * Declares how a chat is started through a GraphQL mutation: the caller passes the Apollo client
 * and the request fields, and gets back an Observable of the raw response.
 */
package com.velmeren.shared.app.network.gql.chat

import com.velmeren.shared.app.ChatExpertMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

interface ChatMutationsRepo {
    fun createChat(
        apolloClient: ApolloClient,
        callreferer: String,
        listingNo: Long,
        memberNo: Long,
        mandatorNo: Int,
        initPath: String,
        bonusMinutes: Long? = null,
        appversion: String,
        productTypeParentgroup: Long,
        chatanyway: String? = null
    ): Observable<Response<ChatExpertMutation.Data>>
}
