/*
 * Reads, creates and removes an expert's notification subscription through Apollo GraphQL
 * repositories and records the outcome on the passed ContentItemForDetails object. Each call first
 * takes the Apollo client and mandator number from the helpers. It then maps the repository stream
 * so that the expert's hasNotification and isNotificationActionFinished flags reflect the result.
 * Reading the status chains into nmdsSubscribe when the subscription is active but this device's
 * Firebase token is not among the registered tokens.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.NmdsSubscribeMutation
import com.velmeren.shared.app.NmdsUnsubscribeMutation
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.network.gql.nmds.NmdsEventType
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

class NmdsUseCaseImpl(
    private val customApolloClient: ICustomApolloClient,
    private val nmdsQueriesRepoImpl: NmdsRepoQueriesRepo,
    private val nmdsMutationsRepo: NmdsRepoMutationsRepo,
    override val localUser: ILocalUser,
    private val gqlHelper: GqlHelper
) : BaseUseCase(), NmdsUseCase {

    /**
     * Emits the same expert instance after changing it. hasNotification takes the server's
     * subscriptionActive value, or false when that field is null. When no status data arrives, the
     * flag is left untouched.
     */
    override fun getSubscriptions(expert: ContentItemForDetails): Observable<ContentItemForDetails> {
        // These lookups run when the method is called, not on subscription, so a null Apollo
        // client or expert number throws here instead of reaching the stream.
        val apolloClient = customApolloClient.apolloClient()!!
        val mandatorNo = gqlHelper.getMandatorNo()
        val userMemberNo = gqlHelper.getUserMemberNo()
        val expertNo = expert.expertNo!!

        return nmdsQueriesRepoImpl.nmdsGetSubscriptionStatusWithTokens(
            apolloClient = apolloClient,
            mandatorNo = mandatorNo,
            subscriberNo = userMemberNo,
            providerNo = expertNo.toLong(),
            eventType = NmdsEventType.READER_ONLINE.eventType
        ).flatMap {
            it.data?.nmdsGetSubscriptionStatusWithTokens?.let { data ->
                expert.hasNotification = it.data?.nmdsGetSubscriptionStatusWithTokens?.subscriptionActive ?: false
                if (data.subscriptionActive!!) {
                    data.tokens?.let {
                        // Re-subscribe when this device's token is not registered yet
                        if (!it.contains(gqlHelper.getFirebaseToken())) {
                            // The subscribe response is dropped and replaced by the expert, which
                            // nmdsSubscribe has already marked with hasNotification = true. A null
                            // token list skips this step.
                            return@flatMap nmdsSubscribe(expert).map { expert }
                        }
                    }
                }
            }
            // Reached when status data is missing, the subscription is inactive, or this token is
            // already registered.
            Observable.just(expert)
        }
    }

    /**
     * Both flags are set to true only when the mutation emits a response. An error leaves them as
     * they were. The request is built by the repository from the expert number alone.
     */
    override fun nmdsSubscribe(expert: ContentItemForDetails): Observable<Response<NmdsSubscribeMutation.Data>> {
        val apolloClient = customApolloClient.apolloClient()!!
        val mandatorNo = gqlHelper.getMandatorNo()
        val expertNo = expert.expertNo!!

        return nmdsMutationsRepo.nmdsSubscribe(
            apolloClient = apolloClient,
            mandatorNo = mandatorNo,
            notificationRequest = nmdsMutationsRepo.prepareNotificationRequest(expertNo = expertNo)
        ).map {
            expert.hasNotification = true
            expert.isNotificationActionFinished = true
            it
        }
    }

    /**
     * Mirrors nmdsSubscribe: on each emitted response, hasNotification becomes false and the
     * action is marked finished. The response itself passes through unchanged.
     */
    override fun nmdsUnsubscribe(expert: ContentItemForDetails): Observable<Response<NmdsUnsubscribeMutation.Data>> {
        val apolloClient = customApolloClient.apolloClient()!!
        val mandatorNo = gqlHelper.getMandatorNo()
        val expertNo = expert.expertNo!!

        return nmdsMutationsRepo.nmdsUnsubscribe(
            apolloClient = apolloClient,
            mandatorNo = mandatorNo,
            notificationRequest = nmdsMutationsRepo.prepareNotificationRequest(expertNo = expertNo)
        ).map {
            expert.hasNotification = false
            expert.isNotificationActionFinished = true
            it
        }
    }
}
