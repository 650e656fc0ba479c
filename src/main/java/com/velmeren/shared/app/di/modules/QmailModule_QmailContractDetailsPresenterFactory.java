/*
 * Builds the Qmail details presenter from nine dependencies. It resolves each Provider and passes
 * the values, in a fixed order, to QmailModule.qmailContractDetailsPresenter. The constructor and
 * create() only store the module and the providers, and nothing is resolved until get() runs.
 * get() forwards to the static qmailContractDetailsPresenter, which can also be called directly
 * with ready-made values. Both routes end in a null check on the module's result.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsContract;
import com.velmeren.shared.app.ui.qmail.detailed.attachment_opener.FileOpener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QmailModule_QmailContractDetailsPresenterFactory implements Factory<QmailDetailsContract.QmailDetailsPresenter> {
  /**
   * This module's provides method does the actual construction. The same module instance is used
   * by every get() call on this factory.
   */
  private final QmailModule module;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  private final Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider;

  private final Provider<QmailMapper> qmailMapperProvider;

  private final Provider<FileOpener> fileOpenerProvider;

  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ExpertDetailsUseCase> detailsUseCaseProvider;

  private final Provider<GeneralErrorsResolution> errorResolutionProvider;

  /**
   * The providers are stored unresolved, so creating the factory builds none of the dependencies.
   * A null provider is not rejected here; it fails later, when get() calls it.
   */
  public QmailModule_QmailContractDetailsPresenterFactory(QmailModule module,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<QmailMapper> qmailMapperProvider, Provider<FileOpener> fileOpenerProvider,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    this.module = module;
    this.customApolloClientProvider = customApolloClientProvider;
    this.gqlHelperProvider = gqlHelperProvider;
    this.apolloQmailMutationsRepoProvider = apolloQmailMutationsRepoProvider;
    this.apolloQmailQueriesRepoProvider = apolloQmailQueriesRepoProvider;
    this.qmailMapperProvider = qmailMapperProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.detailsUseCaseProvider = detailsUseCaseProvider;
    this.errorResolutionProvider = errorResolutionProvider;
  }

  /**
   * All nine providers are resolved left to right, in the order of the static method's parameters.
   * The module is then invoked again. The factory keeps no presenter, so each call yields a new
   * invocation of the module method.
   */
  @Override
  public QmailDetailsContract.QmailDetailsPresenter get() {
    return qmailContractDetailsPresenter(module, customApolloClientProvider.get(), gqlHelperProvider.get(), apolloQmailMutationsRepoProvider.get(), apolloQmailQueriesRepoProvider.get(), qmailMapperProvider.get(), fileOpenerProvider.get(), velmerenApiRepoProvider.get(), detailsUseCaseProvider.get(), errorResolutionProvider.get());
  }

  /**
   * Same as calling the constructor with the same arguments in the same order.
   */
  public static QmailModule_QmailContractDetailsPresenterFactory create(QmailModule module,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<QmailMapper> qmailMapperProvider, Provider<FileOpener> fileOpenerProvider,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    return new QmailModule_QmailContractDetailsPresenterFactory(module, customApolloClientProvider, gqlHelperProvider, apolloQmailMutationsRepoProvider, apolloQmailQueriesRepoProvider, qmailMapperProvider, fileOpenerProvider, velmerenApiRepoProvider, detailsUseCaseProvider, errorResolutionProvider);
  }

  /**
   * Arguments go positionally to the module method, with the client first and the error resolution
   * last. The list presenter factories use a different order (mutations repo first, client
   * fourth), so match arguments against this signature and not a neighbouring one.
   */
  public static QmailDetailsContract.QmailDetailsPresenter qmailContractDetailsPresenter(
      QmailModule module, ICustomApolloClient client, GqlHelper helper,
      ApolloQmailMutationsRepo mutationsRepo, ApolloQmailQueriesRepo queriesRepo,
      QmailMapper mapper, FileOpener opener, VelmerenApiRepo apiRepo,
      ExpertDetailsUseCase detailsUseCase, GeneralErrorsResolution resolution) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null presenter stops here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.qmailContractDetailsPresenter(client, helper, mutationsRepo, queriesRepo, mapper, opener, apiRepo, detailsUseCase, resolution));
  }
}
