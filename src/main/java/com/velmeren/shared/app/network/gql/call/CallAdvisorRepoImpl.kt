/*
 * Sends the call-advisor mutation through the wrapped ApolloClient as an RxJava Observable. The
 * GraphQL errors in each response are passed to the inherited error handling, while the response
 * itself is still emitted unchanged.
 */
package com.velmeren.shared.app.network.gql.call

import com.velmeren.shared.app.CallAdvisorMutation
import com.velmeren.shared.app.model.call.AdvisorPhoneCallCommand
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CallAdvisorRepoImpl(override val errorRes: GeneralErrorsResolution, override val apolloWrapper: ICustomApolloClient,
                          eventBus: RxBus?) : BaseGqlRepo(errorRes), CallAdvisorRepo {

    /**
     * Overrides the base repository's mutable event bus with the constructor value, which may be
     * null.
     */
    override var eventBus: RxBus? = eventBus

    override fun callAdviser(request: AdvisorPhoneCallCommand): Observable<Response<CallAdvisorMutation.Data>> {
        val advisorMutation = CallAdvisorMutation(request.listingNumber,
                request.productTypeParentGroup,
                request.phoneNumber,
                Input.fromNullable(request.connectionPackageNo)
        )

        // The !! requires apolloClient() to return a client; if it returns null, this throws
        // NullPointerException before any Observable exists. Subscription work runs on the io
        // scheduler.
        return apolloWrapper.apolloClient()?.mutate(advisorMutation)?.let {
            return@let Rx2Apollo.from(it)
                    .doOnNext {
                        it?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
        }!!
    }

}
