/*
 * Sends the chat-creation mutation through a caller-supplied Apollo client and exposes it as an
 * RxJava Observable. Before the subscriber sees a response, any GraphQL errors it lists are passed
 * to BaseGqlRepo's handleResponseForErrors. The response is still emitted afterwards. Subscription
 * happens on the IO scheduler, and no observeOn is applied, so the caller picks the thread it
 * observes on.
 */
package com.velmeren.shared.app.network.gql.chat

import com.velmeren.shared.app.ChatExpertMutation
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

import common.android.utils.events.RxBus

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * errorRes goes to BaseGqlRepo. eventBus overrides a nullable property not declared in
 * ChatMutationsRepo, so it comes from BaseGqlRepo and may be null.
 */
class ChatMutationsRepoImpl(
    errorRes: GeneralErrorsResolution,
    override var eventBus: RxBus?
) : BaseGqlRepo(errorRes), ChatMutationsRepo {

    companion object {
        private const val TAG = "ChatMutationsRepo"
    }

    override fun createChat(
        apolloClient: ApolloClient,
        callreferer: String,
        listingNo: Long,
        memberNo: Long,
        mandatorNo: Int,
        initPath: String,
        bonusMinutes: Long?,
        appversion: String,
        productTypeParentgroup: Long,
        chatanyway: String?,
    ): Observable<Response<ChatExpertMutation.Data>> {
        // Input.fromNullable marks each wrapped argument as defined even when its value is null,
        // so a null bonusMinutes or chatanyway is sent as an explicit null rather than omitted.
        // The mutation is only sent once the returned Observable is subscribed.
        return Rx2Apollo.from(
            apolloClient.mutate(
                ChatExpertMutation(
                    callreferer = Input.fromNullable(callreferer),
                    listingNo = listingNo,
                    memberNo = memberNo,
                    mandatorNo = mandatorNo,
                    init_path = Input.fromNullable(initPath),
                    bonusMinutes = Input.fromNullable(bonusMinutes),
                    appversion = Input.fromNullable(appversion),
                    productTypeParentgroup = productTypeParentgroup,
                    chatanyway = Input.fromNullable(chatanyway)
                )
            )
        ).subscribeOn(Schedulers.io()).doOnNext { response ->
            response?.errors?.let { errors ->
                handleResponseForErrors(errors)
            }
        }.doOnError {
            // errors are passed on to the subscriber unchanged
        }
    }
}
