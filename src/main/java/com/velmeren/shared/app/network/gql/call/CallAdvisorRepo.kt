/*
 * Declares how the call-advisor GraphQL mutation is sent for an AdvisorPhoneCallCommand, along
 * with the Apollo client wrapper and error resolution that an implementation relies on.
 */
package com.velmeren.shared.app.network.gql.call

import com.velmeren.shared.app.CallAdvisorMutation
import com.velmeren.shared.app.model.call.AdvisorPhoneCallCommand
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface CallAdvisorRepo {
    fun callAdviser(request: AdvisorPhoneCallCommand): Observable<Response<CallAdvisorMutation.Data>>
    val apolloWrapper: ICustomApolloClient
    val errorRes: GeneralErrorsResolution
}
