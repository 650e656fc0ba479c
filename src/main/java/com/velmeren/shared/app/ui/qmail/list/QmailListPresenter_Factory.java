/*
 * Builds QmailListPresenter objects from six dependencies: ApolloQmailMutationsRepo,
 * ApolloQmailQueriesRepo, GqlHelper, ICustomApolloClient, QmailMapper and GeneralErrorsResolution.
 * Each field holds the provider for one constructor argument; get() resolves all six and hands
 * them to newInstance(), which calls the presenter constructor with them in the same positions.
 * create() is only a static route to the constructor. Every get() call yields a new presenter,
 * while whether the dependencies are reused is decided by how their providers are bound.
 */
package com.velmeren.shared.app.ui.qmail.list;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.ui.qmail.QmailMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailListPresenter_Factory implements Factory<QmailListPresenter> {
  /**
   * Provider fields are kept rather than values, so each get() resolves the dependencies at call
   * time, not when the factory is constructed.
   */
  private final Provider<ApolloQmailMutationsRepo> mApolloMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider;

  private final Provider<GqlHelper> mGqlHelperProvider;

  private final Provider<ICustomApolloClient> mCustomApolloClientProvider;

  private final Provider<QmailMapper> mQmailMapperProvider;

  private final Provider<GeneralErrorsResolution> mErrorResolutionProvider;

  public QmailListPresenter_Factory(
      Provider<ApolloQmailMutationsRepo> mApolloMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<QmailMapper> mQmailMapperProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider) {
    this.mApolloMutationsRepoProvider = mApolloMutationsRepoProvider;
    this.mApolloQmailQueriesRepoProvider = mApolloQmailQueriesRepoProvider;
    this.mGqlHelperProvider = mGqlHelperProvider;
    this.mCustomApolloClientProvider = mCustomApolloClientProvider;
    this.mQmailMapperProvider = mQmailMapperProvider;
    this.mErrorResolutionProvider = mErrorResolutionProvider;
  }

  @Override
  public QmailListPresenter get() {
    // Six provider calls happen in argument order before construction; an exception from any of
    // them ends the call with no presenter created.
    return newInstance(
        mApolloMutationsRepoProvider.get(),
        mApolloQmailQueriesRepoProvider.get(),
        mGqlHelperProvider.get(),
        mCustomApolloClientProvider.get(),
        mQmailMapperProvider.get(),
        mErrorResolutionProvider.get());
  }

  public static QmailListPresenter_Factory create(
      Provider<ApolloQmailMutationsRepo> mApolloMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<QmailMapper> mQmailMapperProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider) {
    return new QmailListPresenter_Factory(
        mApolloMutationsRepoProvider,
        mApolloQmailQueriesRepoProvider,
        mGqlHelperProvider,
        mCustomApolloClientProvider,
        mQmailMapperProvider,
        mErrorResolutionProvider);
  }

  /**
   * Argument order must match the QmailListPresenter constructor; since all six types differ, a
   * mismatch would fail to compile instead of silently swapping values.
   */
  public static QmailListPresenter newInstance(
      ApolloQmailMutationsRepo mApolloMutationsRepo,
      ApolloQmailQueriesRepo mApolloQmailQueriesRepo,
      GqlHelper mGqlHelper,
      ICustomApolloClient mCustomApolloClient,
      QmailMapper mQmailMapper,
      GeneralErrorsResolution mErrorResolution) {
    return new QmailListPresenter(
        mApolloMutationsRepo,
        mApolloQmailQueriesRepo,
        mGqlHelper,
        mCustomApolloClient,
        mQmailMapper,
        mErrorResolution);
  }
}
