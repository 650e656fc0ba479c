/*
 * Declares a repository that returns Rx streams of GraphQL responses for a balance query and a
 * date-keyed account data query, and exposes the client wrapper and error resolver that
 * implementations build on.
 */
package com.velmeren.shared.app.network.gql.finance

import com.velmeren.shared.app.AccountDataQuery
import com.velmeren.shared.app.BalanceQuery
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface FinanceRepo {

    val apolloWrapper: ICustomApolloClient

    val errorRes: GeneralErrorsResolution

    fun balance(): Observable<Response<BalanceQuery.Data>>

    fun getAccountData(date: Int): Observable<Response<AccountDataQuery.Data>>
}
