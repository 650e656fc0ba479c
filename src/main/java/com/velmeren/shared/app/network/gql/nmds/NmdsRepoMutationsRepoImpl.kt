/*
 * Sends the four notification mutations through a caller-supplied ApolloClient and builds the
 * NotificationRequest they share. Rx2Apollo wraps each mutation in an Observable that does nothing
 * until subscribed. setThreads then makes it run on the io scheduler and deliver on the Android
 * main thread, and the result is checked for GraphQL errors, which go to the inherited
 * handleResponseForErrors. gqlHelper is read only when prepareNotificationRequest runs, so the
 * request holds the values from that moment.
 */
package com.velmeren.shared.app.network.gql.nmds

import com.velmeren.shared.app.NmdsRegisterMutation
import com.velmeren.shared.app.NmdsSubscribeMutation
import com.velmeren.shared.app.NmdsUnregisterMutation
import com.velmeren.shared.app.NmdsUnsubscribeMutation
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.type.NotificationRequest
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * errorRes is handed only to BaseGqlRepo; gqlHelper supplies the subscriber number, mandator
 * number and token for prepareNotificationRequest.
 */
class NmdsRepoMutationsRepoImpl(
    errorRes: GeneralErrorsResolution,
    override var eventBus: RxBus?,
    private val gqlHelper: GqlHelper
) : BaseGqlRepo(errorRes), NmdsRepoMutationsRepo {

    val  TAG  =  this::class.java.simpleName
    override fun nmdsRegister(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsRegisterMutation.Data>> {

        // setThreads wraps the call first, so the doOnNext error check below runs on the main
        // thread after observeOn, not on the io thread.
        return setThreads(
            Rx2Apollo.from(
                apolloClient.mutate(
                    NmdsRegisterMutation(
                        mandatorNo.toLong(),
                        notificationRequest
                    )
                )
            )
        )
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
    }

    override fun nmdsUnregister(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsUnregisterMutation.Data>> {

        // Same pipeline and error handling as nmdsRegister, with the unregister mutation.
        return setThreads(
            Rx2Apollo.from(
                apolloClient.mutate(
                    NmdsUnregisterMutation(
                        mandatorNo.toLong(),
                        notificationRequest
                    )
                )
            )
        )
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
    }

    override fun nmdsSubscribe(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsSubscribeMutation.Data>> {

        // Same pipeline and error handling as nmdsRegister, with the subscribe mutation.
        return setThreads(
            Rx2Apollo.from(
                apolloClient.mutate(
                    NmdsSubscribeMutation(
                        mandatorNo.toLong(),
                        notificationRequest
                    )
                )
            )
        )
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
    }

    override fun nmdsUnsubscribe(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        notificationRequest: NotificationRequest
    ): Observable<Response<NmdsUnsubscribeMutation.Data>> {

        // Same pipeline and error handling as nmdsRegister, with the unsubscribe mutation.
        return setThreads(
            Rx2Apollo.from(
                apolloClient.mutate(
                    NmdsUnsubscribeMutation(
                        mandatorNo.toLong(),
                        notificationRequest
                    )
                )
            )
        )
            .doOnNext { response ->
                response?.errors?.let { errors -> handleResponseForErrors(errors) }
            }
    }

    /**
     * Subscribing runs the mutation on the io scheduler, while observeOn moves items, completion
     * and errors to the Android main thread for every operator chained after this call.
     */
    private fun <T : Any?> setThreads(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // errors still reach the subscriber unchanged
            }
    }


    /**
     * Builds a request for one provider from expertNo and gqlHelper, with fixed ANDROID channel,
     * SINGLE follow and READER_ONLINE event texts. fromNullable marks every field as set, so a
     * null from gqlHelper is sent as an explicit null rather than left out.
     */
    override fun prepareNotificationRequest(expertNo: Int): NotificationRequest {
        return NotificationRequest(
            subscriberNo = Input.fromNullable(gqlHelper.getUserMemberNo()),
            providerNo = Input.fromNullable(expertNo.toLong()),
            mandatorNo = Input.fromNullable(gqlHelper.getMandatorNo().toLong()),
            token = Input.fromNullable(gqlHelper.getFirebaseToken()),
            channelType = Input.fromNullable(NmdsChannelType.ANDROID.channelType),
            followType = Input.fromNullable(NmdsFollowType.SINGLE.followType),
            eventType = Input.fromNullable(NmdsEventType.READER_ONLINE.eventType),
        )
    }
}
