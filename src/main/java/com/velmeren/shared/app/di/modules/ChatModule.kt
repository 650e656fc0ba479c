/*
 * Binds the chat presenter contract and the chat mutations repository to their implementations.
 * Neither provider is scoped, so each injection gets a fresh presenter or repository. Shared
 * pieces, such as the singleton Apollo client and bus, arrive through parameters.
 */
package com.velmeren.shared.app.di.modules

import com.velmeren.shared.app.domain.ChatUseCaseImpl
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.CustomApolloClient
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepoImpl
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.chat.ChatContract
import com.velmeren.shared.app.ui.chat.ChatPresenter

import common.android.utils.events.RxBus

import dagger.Module
import dagger.Provides

@Module()
class ChatModule {

    /**
     * Requests the concrete ChatUseCaseImpl rather than an interface, so the graph must be able to
     * build that exact class.
     */
    @Provides
    fun chatContractPresenter(
            mCustomApolloClient: CustomApolloClient,
            mChatUseCaseImpl: ChatUseCaseImpl,
            mGqlHelper: GqlHelper,
            mVelmerenApi: VelmerenApiRepo,
            mErrorResolution: GeneralErrorsResolution,
            mLocalUser: ILocalUser
    ): ChatContract.Presenter =
            ChatPresenter(mCustomApolloClient, mChatUseCaseImpl, mGqlHelper,
                    mVelmerenApi, mErrorResolution, mLocalUser)

    /**
     * The bus parameter is nullable. ChatMutationsRepoImpl receives whatever the graph supplies
     * for RxBus, which GeneralApplicationModule provides as a singleton.
     */
    @Provides()
    fun chatMutationsRepo(errorRes: GeneralErrorsResolution, eventBus: RxBus?): ChatMutationsRepo =
            ChatMutationsRepoImpl(errorRes, eventBus)
}
