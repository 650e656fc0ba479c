/*
 * Creates QmailCreatePresenterImpl through constructor injection rather than field injection.
 * get() asks each of five providers for a value and passes the values to newInstance, which calls
 * the presenter constructor. The providers cover the Apollo client, the Qmail mutation and query
 * repositories, the GraphQL helper and the error resolution. Each get() call produces a new
 * presenter object because newInstance always uses new. Whether the dependencies are shared
 * between presenters depends on the providers.
 */
package com.velmeren.shared.app.ui.qmail.create;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailCreatePresenterImpl_Factory implements Factory<QmailCreatePresenterImpl> {
  private final Provider<ICustomApolloClient> mCustomApolloClientProvider;

  private final Provider<ApolloQmailMutationsRepo> mApolloQmailMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider;

  private final Provider<GqlHelper> mGqlHelperProvider;

  private final Provider<GeneralErrorsResolution> mErrorResolutionProvider;

  /**
   * Takes providers rather than values, so building this factory builds no dependency. Nothing is
   * read from a provider until get() is called.
   */
  public QmailCreatePresenterImpl_Factory(
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<ApolloQmailMutationsRepo> mApolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider) {
    this.mCustomApolloClientProvider = mCustomApolloClientProvider;
    this.mApolloQmailMutationsRepoProvider = mApolloQmailMutationsRepoProvider;
    this.mApolloQmailQueriesRepoProvider = mApolloQmailQueriesRepoProvider;
    this.mGqlHelperProvider = mGqlHelperProvider;
    this.mErrorResolutionProvider = mErrorResolutionProvider;
  }

  @Override
  public QmailCreatePresenterImpl get() {
    // All five providers are read eagerly, in argument order, before the presenter exists. If any
    // provider throws, no presenter is constructed.
    return newInstance(mCustomApolloClientProvider.get(), mApolloQmailMutationsRepoProvider.get(), mApolloQmailQueriesRepoProvider.get(), mGqlHelperProvider.get(), mErrorResolutionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used to obtain the factory without naming it
   * with new.
   */
  public static QmailCreatePresenterImpl_Factory create(
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<ApolloQmailMutationsRepo> mApolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider) {
    return new QmailCreatePresenterImpl_Factory(mCustomApolloClientProvider, mApolloQmailMutationsRepoProvider, mApolloQmailQueriesRepoProvider, mGqlHelperProvider, mErrorResolutionProvider);
  }

  /**
   * Arguments are positional, so their order here must match the parameter list of the presenter
   * constructor. This method can also be called directly with plain values and no providers at
   * all.
   */
  public static QmailCreatePresenterImpl newInstance(
      ICustomApolloClient mCustomApolloClient, ApolloQmailMutationsRepo mApolloQmailMutationsRepo,
      ApolloQmailQueriesRepo mApolloQmailQueriesRepo, GqlHelper mGqlHelper,
      GeneralErrorsResolution mErrorResolution) {
    return new QmailCreatePresenterImpl(mCustomApolloClient, mApolloQmailMutationsRepo, mApolloQmailQueriesRepo, mGqlHelper, mErrorResolution);
  }
}
