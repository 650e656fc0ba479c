/*
 * Provides the Qmail list presenter as its contract type, QmailListContract.QmailListPresenter. It
 * resolves six providers and hands their values to QmailModule.qmailContractListPresenter. The
 * constructor and create() only record the module and the providers. get() resolves them and
 * delegates to the static qmailContractListPresenter, which applies the non-null check to whatever
 * the module returns.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the same six dependencies in the same order as QmailModule_QmailListPresenterFactory, but
 * calls a different module method and exposes the interface type instead of the concrete presenter
 * class.
 */
public final class QmailModule_QmailContractListPresenterFactory implements Factory<QmailListContract.QmailListPresenter> {
  private final QmailModule module;

  private final Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<QmailMapper> qmailMapperProvider;

  private final Provider<GeneralErrorsResolution> errorResolutionProvider;

  /**
   * Nothing is resolved at construction time; each provider is only called inside get().
   */
  public QmailModule_QmailContractListPresenterFactory(QmailModule module,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<QmailMapper> qmailMapperProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    this.module = module;
    this.apolloQmailMutationsRepoProvider = apolloQmailMutationsRepoProvider;
    this.apolloQmailQueriesRepoProvider = apolloQmailQueriesRepoProvider;
    this.gqlHelperProvider = gqlHelperProvider;
    this.customApolloClientProvider = customApolloClientProvider;
    this.qmailMapperProvider = qmailMapperProvider;
    this.errorResolutionProvider = errorResolutionProvider;
  }

  /**
   * Resolution order is mutations repo, queries repo, GqlHelper, client, mapper, then error
   * resolution. Each get() resolves all of them again and calls the module again, because no
   * presenter is kept here.
   */
  @Override
  public QmailListContract.QmailListPresenter get() {
    return qmailContractListPresenter(module, apolloQmailMutationsRepoProvider.get(), apolloQmailQueriesRepoProvider.get(), gqlHelperProvider.get(), customApolloClientProvider.get(), qmailMapperProvider.get(), errorResolutionProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static QmailModule_QmailContractListPresenterFactory create(QmailModule module,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<QmailMapper> qmailMapperProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    return new QmailModule_QmailContractListPresenterFactory(module, apolloQmailMutationsRepoProvider, apolloQmailQueriesRepoProvider, gqlHelperProvider, customApolloClientProvider, qmailMapperProvider, errorResolutionProvider);
  }

  /**
   * Parameters are matched by position to the module method. The mutations repo comes first and
   * the client fourth, unlike the details and create factories, where the client comes first.
   */
  public static QmailListContract.QmailListPresenter qmailContractListPresenter(QmailModule module,
      ApolloQmailMutationsRepo mutationsRepo, ApolloQmailQueriesRepo queriesRepo,
      GqlHelper helper, ICustomApolloClient client, QmailMapper mapper,
      GeneralErrorsResolution resolution) {
    // A null return from the module becomes a NullPointerException at this line instead of a null
    // presenter for the caller.
    return Preconditions.checkNotNullFromProvides(module.qmailContractListPresenter(mutationsRepo, queriesRepo, helper, client, mapper, resolution));
  }
}
