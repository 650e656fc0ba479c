/*
 * Implements the callback request mutations by building the generated Apollo mutation from the
 * arguments, sending it through the client from ICustomApolloClient, and wrapping the call with
 * Rx2Apollo. All three methods share one pipeline. Each emitted response has its GraphQL error
 * list handed to the inherited handleResponseForErrors before it reaches the subscriber.
 */
package com.velmeren.shared.app.network.gql.timeslots

import com.velmeren.shared.app.CreateCallbackRequestMutation
import com.velmeren.shared.app.DeleteCallbackRequestMutation
import com.velmeren.shared.app.EditCallbackRequestMutation
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.type.CreateCallbackCommand
import com.velmeren.shared.app.type.EditCallbackCommand
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable

class TimeslotsProviderMutationsRepoImpl(
    errorRes: GeneralErrorsResolution,
    private val apolloClient: ICustomApolloClient,
    eventBus: RxBus?
) : BaseGqlRepo(errorRes), TimeslotsProviderMutationsRepo {

    /**
     * Overrides the base repository's eventBus with the constructor value, which may be null.
     */
    override var eventBus: RxBus? = eventBus

    override fun createCallbackRequest(
        mandatorNo: Int,
        command: CreateCallbackCommand
    ): Observable<Response<CreateCallbackRequestMutation.Data>> {
        val mutation = CreateCallbackRequestMutation(mandatorNo, command)

        // If apolloClient() returns null, the !! throws a NullPointerException when this method is
        // called, before any Observable exists. Otherwise the mutation is sent only once the
        // Observable is subscribed.
        return Rx2Apollo.from<CreateCallbackRequestMutation.Data>(apolloClient.apolloClient()?.mutate(mutation)!!)
            .doOnNext { it?.errors?.let { errors -> handleResponseForErrors(errors) } }
            .doOnError {  }
    }

    override fun editCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long,
        command: EditCallbackCommand
    ): Observable<Response<EditCallbackRequestMutation.Data>> {
        val mutation = EditCallbackRequestMutation(mandatorNo, connectionQueueNo, command)

        // Same pipeline as creation. doOnNext only inspects the response, so a response whose
        // errors list is null passes through with no handling, and every response is still
        // emitted.
        return Rx2Apollo.from<EditCallbackRequestMutation.Data>(apolloClient.apolloClient()?.mutate(mutation)!!)
            .doOnNext { it?.errors?.let { errors -> handleResponseForErrors(errors) } }
            .doOnError {  }
    }

    override fun deleteCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long
    ): Observable<Response<DeleteCallbackRequestMutation.Data>> {
        val mutation = DeleteCallbackRequestMutation(mandatorNo, connectionQueueNo)

        return Rx2Apollo.from<DeleteCallbackRequestMutation.Data>(apolloClient.apolloClient()?.mutate(mutation)!!)
            .doOnNext { it?.errors?.let { errors -> handleResponseForErrors(errors) } }
            .doOnError {  }
    }
}
