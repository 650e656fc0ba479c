/*
 * Builds a ChatContract.Presenter from six dependencies: an Apollo client wrapper, the chat use
 * case, a GQL helper, the API repository, error resolution and the local user. Each get() reads
 * every provider once and passes the values, with the module, to the module's
 * chatContractPresenter method. The result must be non-null or checkNotNullFromProvides throws.
 * Whether the presenter or its dependencies are shared across calls depends on the module method
 * and the providers' scopes.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.ChatUseCaseImpl;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.chat.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ChatContractPresenterFactory implements Factory<ChatContract.Presenter> {
  private final ChatModule module;

  /**
   * The six provider fields are stored as given and only read inside get(), so the graph can be
   * wired before any dependency exists.
   */
  private final Provider<CustomApolloClient> mCustomApolloClientProvider;

  private final Provider<ChatUseCaseImpl> mChatUseCaseImplProvider;

  private final Provider<GqlHelper> mGqlHelperProvider;

  private final Provider<VelmerenApiRepo> mVelmerenApiProvider;

  private final Provider<GeneralErrorsResolution> mErrorResolutionProvider;

  private final Provider<ILocalUser> mLocalUserProvider;

  public ChatModule_ChatContractPresenterFactory(ChatModule module,
      Provider<CustomApolloClient> mCustomApolloClientProvider,
      Provider<ChatUseCaseImpl> mChatUseCaseImplProvider,
      Provider<GqlHelper> mGqlHelperProvider, Provider<VelmerenApiRepo> mVelmerenApiProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider,
      Provider<ILocalUser> mLocalUserProvider) {
    this.module = module;
    this.mCustomApolloClientProvider = mCustomApolloClientProvider;
    this.mChatUseCaseImplProvider = mChatUseCaseImplProvider;
    this.mGqlHelperProvider = mGqlHelperProvider;
    this.mVelmerenApiProvider = mVelmerenApiProvider;
    this.mErrorResolutionProvider = mErrorResolutionProvider;
    this.mLocalUserProvider = mLocalUserProvider;
  }

  @Override
  public ChatContract.Presenter get() {
    // Arguments are evaluated left to right. A provider that throws stops the call before the
    // providers after it are read, and the module method never runs.
    return chatContractPresenter(module, mCustomApolloClientProvider.get(), mChatUseCaseImplProvider.get(), mGqlHelperProvider.get(), mVelmerenApiProvider.get(), mErrorResolutionProvider.get(), mLocalUserProvider.get());
  }

  public static ChatModule_ChatContractPresenterFactory create(ChatModule module,
      Provider<CustomApolloClient> mCustomApolloClientProvider,
      Provider<ChatUseCaseImpl> mChatUseCaseImplProvider,
      Provider<GqlHelper> mGqlHelperProvider, Provider<VelmerenApiRepo> mVelmerenApiProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider,
      Provider<ILocalUser> mLocalUserProvider) {
    // Static shortcut for the constructor, taking the same arguments in the same order.
    return new ChatModule_ChatContractPresenterFactory(module, mCustomApolloClientProvider, mChatUseCaseImplProvider, mGqlHelperProvider, mVelmerenApiProvider, mErrorResolutionProvider, mLocalUserProvider);
  }

  /**
   * Callers that already hold resolved values can build the presenter here without providers. The
   * null check still applies.
   */
  public static ChatContract.Presenter chatContractPresenter(ChatModule instance,
      CustomApolloClient mCustomApolloClient, ChatUseCaseImpl mChatUseCaseImpl,
      GqlHelper mGqlHelper, VelmerenApiRepo mVelmerenApi,
      GeneralErrorsResolution mErrorResolution, ILocalUser mLocalUser) {
    return Preconditions.checkNotNullFromProvides(instance.chatContractPresenter(mCustomApolloClient, mChatUseCaseImpl, mGqlHelper, mVelmerenApi, mErrorResolution, mLocalUser));
  }
}
