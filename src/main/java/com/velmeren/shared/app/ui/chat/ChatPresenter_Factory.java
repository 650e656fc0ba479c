/*
 * Builds ChatPresenter objects from six providers. create stores the providers. Each get() call
 * takes one value from every provider in the order of the ChatPresenter constructor and passes
 * them to newInstance, which calls that constructor. Callers that already hold the dependencies
 * can call newInstance directly, without wrapping them in providers.
 */
package com.velmeren.shared.app.ui.chat;

import com.velmeren.shared.app.domain.ChatUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ICustomApolloClient> mCustomApolloClientProvider;

  private final Provider<ChatUseCase> mChatUseCaseImplProvider;

  private final Provider<GqlHelper> mGqlHelperProvider;

  private final Provider<VelmerenApiRepo> mVelmerenApiProvider;

  private final Provider<GeneralErrorsResolution> mErrorResolutionProvider;

  private final Provider<ILocalUser> mLocalUserProvider;

  public ChatPresenter_Factory(Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<ChatUseCase> mChatUseCaseImplProvider, Provider<GqlHelper> mGqlHelperProvider,
      Provider<VelmerenApiRepo> mVelmerenApiProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider,
      Provider<ILocalUser> mLocalUserProvider) {
    this.mCustomApolloClientProvider = mCustomApolloClientProvider;
    this.mChatUseCaseImplProvider = mChatUseCaseImplProvider;
    this.mGqlHelperProvider = mGqlHelperProvider;
    this.mVelmerenApiProvider = mVelmerenApiProvider;
    this.mErrorResolutionProvider = mErrorResolutionProvider;
    this.mLocalUserProvider = mLocalUserProvider;
  }

  /**
   * Builds a new ChatPresenter on every call; any reuse must come from a scoping wrapper around
   * this factory.
   */
  @Override
  public ChatPresenter get() {
    // The providers are asked in constructor order, so if one of them throws, no presenter is
    // built and the later providers are not asked.
    return newInstance(
        mCustomApolloClientProvider.get(),
        mChatUseCaseImplProvider.get(),
        mGqlHelperProvider.get(),
        mVelmerenApiProvider.get(),
        mErrorResolutionProvider.get(),
        mLocalUserProvider.get());
  }

  public static ChatPresenter_Factory create(
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<ChatUseCase> mChatUseCaseImplProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<VelmerenApiRepo> mVelmerenApiProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider,
      Provider<ILocalUser> mLocalUserProvider) {
    return new ChatPresenter_Factory(
        mCustomApolloClientProvider,
        mChatUseCaseImplProvider,
        mGqlHelperProvider,
        mVelmerenApiProvider,
        mErrorResolutionProvider,
        mLocalUserProvider);
  }

  /**
   * Static, so tests or other factories can build a presenter from plain objects without
   * providers.
   */
  public static ChatPresenter newInstance(
      ICustomApolloClient mCustomApolloClient,
      ChatUseCase mChatUseCaseImpl,
      GqlHelper mGqlHelper,
      VelmerenApiRepo mVelmerenApi,
      GeneralErrorsResolution mErrorResolution,
      ILocalUser mLocalUser) {
    return new ChatPresenter(
        mCustomApolloClient,
        mChatUseCaseImpl,
        mGqlHelper,
        mVelmerenApi,
        mErrorResolution,
        mLocalUser);
  }
}
