/*
 * Creates QmailDetailsPresenterImpl through constructor injection. get() reads nine providers and
 * passes their values to newInstance, which calls the presenter constructor. The dependencies are
 * the Apollo client and GraphQL helper, the Qmail mutation and query repositories, a QmailMapper,
 * a FileOpener, VelmerenApiRepo, an ExpertDetailsUseCase and the error resolution. The providers
 * are supplied once through the constructor or create and kept for the factory's lifetime, while
 * each get() call returns a new presenter.
 */
package com.velmeren.shared.app.ui.qmail.detailed;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.ui.qmail.detailed.attachment_opener.FileOpener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailDetailsPresenterImpl_Factory implements Factory<QmailDetailsPresenterImpl> {
  private final Provider<ICustomApolloClient> mCustomApolloClientProvider;

  private final Provider<GqlHelper> mGqlHelperProvider;

  private final Provider<ApolloQmailMutationsRepo> mApolloQmailMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider;

  private final Provider<QmailMapper> mQmailMapperProvider;

  private final Provider<FileOpener> mFileOpenerProvider;

  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  /**
   * Unlike the other fields this one carries no m prefix. The name is used unchanged in the
   * constructor, create and newInstance, so renaming it touches every signature in this class.
   */
  private final Provider<ExpertDetailsUseCase> detailsUseCaseProvider;

  private final Provider<GeneralErrorsResolution> mErrorResolutionProvider;

  /**
   * Takes providers rather than values, so building the factory builds none of the nine
   * dependencies. Nothing is read from a provider until get() is called.
   */
  public QmailDetailsPresenterImpl_Factory(
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<ApolloQmailMutationsRepo> mApolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider,
      Provider<QmailMapper> mQmailMapperProvider, Provider<FileOpener> mFileOpenerProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider) {
    this.mCustomApolloClientProvider = mCustomApolloClientProvider;
    this.mGqlHelperProvider = mGqlHelperProvider;
    this.mApolloQmailMutationsRepoProvider = mApolloQmailMutationsRepoProvider;
    this.mApolloQmailQueriesRepoProvider = mApolloQmailQueriesRepoProvider;
    this.mQmailMapperProvider = mQmailMapperProvider;
    this.mFileOpenerProvider = mFileOpenerProvider;
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
    this.detailsUseCaseProvider = detailsUseCaseProvider;
    this.mErrorResolutionProvider = mErrorResolutionProvider;
  }

  @Override
  public QmailDetailsPresenterImpl get() {
    // Providers are read left to right in constructor order. A provider that throws stops the call
    // before the presenter is built, and any values already obtained go unused.
    return newInstance(mCustomApolloClientProvider.get(), mGqlHelperProvider.get(), mApolloQmailMutationsRepoProvider.get(), mApolloQmailQueriesRepoProvider.get(), mQmailMapperProvider.get(), mFileOpenerProvider.get(), mVelmerenApiRepoProvider.get(), detailsUseCaseProvider.get(), mErrorResolutionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. The parameter order is the same as the
   * constructor's, so arguments pass straight through.
   */
  public static QmailDetailsPresenterImpl_Factory create(
      Provider<ICustomApolloClient> mCustomApolloClientProvider,
      Provider<GqlHelper> mGqlHelperProvider,
      Provider<ApolloQmailMutationsRepo> mApolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> mApolloQmailQueriesRepoProvider,
      Provider<QmailMapper> mQmailMapperProvider, Provider<FileOpener> mFileOpenerProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<GeneralErrorsResolution> mErrorResolutionProvider) {
    return new QmailDetailsPresenterImpl_Factory(mCustomApolloClientProvider, mGqlHelperProvider, mApolloQmailMutationsRepoProvider, mApolloQmailQueriesRepoProvider, mQmailMapperProvider, mFileOpenerProvider, mVelmerenApiRepoProvider, detailsUseCaseProvider, mErrorResolutionProvider);
  }

  /**
   * Arguments are positional, so the order here must match the parameter list of the
   * QmailDetailsPresenterImpl constructor. The method can also be called directly with plain
   * values, bypassing the providers.
   */
  public static QmailDetailsPresenterImpl newInstance(
      ICustomApolloClient mCustomApolloClient, GqlHelper mGqlHelper,
      ApolloQmailMutationsRepo mApolloQmailMutationsRepo,
      ApolloQmailQueriesRepo mApolloQmailQueriesRepo, QmailMapper mQmailMapper,
      FileOpener mFileOpener, VelmerenApiRepo mVelmerenApiRepo,
      ExpertDetailsUseCase detailsUseCase, GeneralErrorsResolution mErrorResolution) {
    // Always uses new, so two calls never return the same presenter, even when the providers hand
    // out shared dependencies.
    return new QmailDetailsPresenterImpl(mCustomApolloClient, mGqlHelper, mApolloQmailMutationsRepo, mApolloQmailQueriesRepo, mQmailMapper, mFileOpener, mVelmerenApiRepo, detailsUseCase, mErrorResolution);
  }
}
