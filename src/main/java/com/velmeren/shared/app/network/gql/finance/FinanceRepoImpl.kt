/*
 * Runs the two finance queries through the Apollo client held by the wrapper, turning each call
 * into an Observable that starts on the io scheduler when subscribed. Both pipelines pass any
 * GraphQL error list to the inherited handleResponseForErrors and still emit the response. Neither
 * moves results to the main thread, so subscribers run on the thread that delivers the response.
 */
package com.velmeren.shared.app.network.gql.finance

import com.velmeren.shared.app.AccountDataQuery
import com.velmeren.shared.app.BalanceQuery
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FinanceRepoImpl(
    override val errorRes: GeneralErrorsResolution,
    override val apolloWrapper: ICustomApolloClient,
    override var eventBus: RxBus?
) : BaseGqlRepo(errorRes), FinanceRepo {


    override fun balance(): Observable<Response<BalanceQuery.Data>> {

        // apolloClient() must return non-null here; otherwise the !! throws at call time, before
        // any Observable is returned.
        return Rx2Apollo.from(apolloWrapper.apolloClient()?.query(BalanceQuery())!!)
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getAccountData(date: Int): Observable<Response<AccountDataQuery.Data>> {
        // The Int date is sent as its decimal text, so 15 becomes "15"; the string is never null,
        // so the variable is always supplied.
        return Rx2Apollo.from(apolloWrapper.apolloClient()?.query(AccountDataQuery(Input.optional(date.toString())))!!)
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
            .subscribeOn(Schedulers.io())
    }
}
