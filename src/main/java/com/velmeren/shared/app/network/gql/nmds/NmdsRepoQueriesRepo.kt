/*
 * Declares one query for subscription status with tokens, keyed by mandatorNo, subscriberNo,
 * providerNo and an eventType string, run on a caller-supplied ApolloClient.
 */
package com.velmeren.shared.app.network.gql.nmds

import com.velmeren.shared.app.GetSubscriptionStatusWithTokensQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface NmdsRepoQueriesRepo {

    fun nmdsGetSubscriptionStatusWithTokens(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        subscriberNo: Long,
        providerNo: Long,
        eventType: String
    ): Observable<Response<GetSubscriptionStatusWithTokensQuery.Data>>

}
