/*
 * Runs the connection queue query through the Apollo client wrapped by Rx2Apollo, in the same
 * pattern as the mutation repository. Response errors go to the inherited handleResponseForErrors,
 * and the response is then emitted unchanged.
 */
package com.velmeren.shared.app.network.gql.timeslots

import com.velmeren.shared.app.ConnectionQueueQuery
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable

class TimeslotsProviderQueriesRepoImpl(
    errorRes: GeneralErrorsResolution,
    private val apolloClient: ICustomApolloClient,
    eventBus: RxBus?
) : BaseGqlRepo(errorRes), TimeslotsProviderQueriesRepo {

    override var eventBus: RxBus? = eventBus

    /**
     * A null client makes the !! throw as soon as this is called; with a client, the query runs on
     * subscription.
     */
    override fun timslotsConnectionQueue(
        mandatorNo: Int,
        expertNo: Long
    ): Observable<Response<ConnectionQueueQuery.Data>> =
        Rx2Apollo.from<ConnectionQueueQuery.Data>(
            apolloClient.apolloClient()?.query(
                ConnectionQueueQuery(mandatorNo, expertNo)
            )!!
        )
            .doOnNext { it?.errors?.let { errors -> handleResponseForErrors(errors) } }
            .doOnError {  }
}
