/*
 * Runs the subscription status query through a caller-supplied ApolloClient as an Observable that
 * does nothing until subscribed. The query executes on the io scheduler, and results arrive on the
 * Android main thread. There, any GraphQL error list is passed to the inherited
 * handleResponseForErrors before the response continues to the subscriber, matching the mutation
 * repository's threading.
 */
package com.velmeren.shared.app.network.gql.nmds

import com.velmeren.shared.app.GetSubscriptionStatusWithTokensQuery
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NmdsRepoQueriesRepoImpl(
    errorRes: GeneralErrorsResolution,
    override var eventBus: RxBus?
) : BaseGqlRepo(errorRes), NmdsRepoQueriesRepo {

    /**
     * subscriberNo and providerNo are already Long and pass through unchanged; eventType is
     * forwarded as given, without any check against NmdsEventType.
     */
    override fun nmdsGetSubscriptionStatusWithTokens(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        subscriberNo: Long,
        providerNo: Long,
        eventType: String
    ): Observable<Response<GetSubscriptionStatusWithTokensQuery.Data>> {

        return Rx2Apollo.from(
            apolloClient.query(
                GetSubscriptionStatusWithTokensQuery(
                    mandatorNo = mandatorNo.toLong(),
                    subscriberNo = subscriberNo,
                    providerNo = providerNo,
                    eventType = eventType
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
            .doOnError {
                // errors still reach the subscriber unchanged
            }
    }

    companion object {
        private const val TAG = "NmdsRepoQueriesRepoImpl"
    }
}
