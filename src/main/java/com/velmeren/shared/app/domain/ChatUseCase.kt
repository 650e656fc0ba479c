/*
 * Contract for starting a chat with an expert through a caller-supplied ApolloClient, returning
 * the raw chat mutation response.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.ChatExpertMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

interface ChatUseCase {
    /**
     * bonusMinutes and chatanyway default to null, so callers may leave them out.
     */
    fun createChat(
        apolloClient: ApolloClient,
        callreferer: String,
        listingNo: Long,
        memberNo: Long,
        mandatorNo: Int,
        initialPath: String,
        bonusMinutes: Long? = null,
        appversion: String,
        productTypeParentgroup: Long,
        chatanyway: String? = null
    ): Observable<Response<ChatExpertMutation.Data>>
}
