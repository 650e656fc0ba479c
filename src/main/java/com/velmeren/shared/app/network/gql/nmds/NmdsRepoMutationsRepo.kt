/*
 * Declares four mutations that each take a caller-supplied ApolloClient, an Int mandatorNo and a
 * NotificationRequest and return an Observable of the typed response. It also declares a builder
 * for that request. The request built by prepareNotificationRequest from an expertNo has the shape
 * all four mutations accept.
 */
package com.velmeren.shared.app.network.gql.nmds

import com.velmeren.shared.app.NmdsRegisterMutation
import com.velmeren.shared.app.NmdsSubscribeMutation
import com.velmeren.shared.app.NmdsUnregisterMutation
import com.velmeren.shared.app.NmdsUnsubscribeMutation
import com.velmeren.shared.app.type.NotificationRequest
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface NmdsRepoMutationsRepo {

    /**
     * The client is passed on each call rather than held by the repository, so separate calls can
     * use different clients.
     */
    fun nmdsRegister(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsRegisterMutation.Data>>

    fun nmdsSubscribe(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsSubscribeMutation.Data>>

    fun nmdsUnregister(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsUnregisterMutation.Data>>

    fun nmdsUnsubscribe(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsUnsubscribeMutation.Data>>

    /**
     * In the implementation, expertNo becomes the request's providerNo, and the other fields come
     * from shared helper state.
     */
    fun prepareNotificationRequest(expertNo: Int): NotificationRequest
}
