/*
 * Provides the concrete QmailListPresenter class. It resolves six providers and passes their
 * values to QmailModule.qmailListPresenter. The constructor and create() only store the module and
 * the providers. get() resolves them and delegates to the static qmailListPresenter, which runs
 * the module method and rejects a null result.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.ui.qmail.list.QmailListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Mirrors QmailModule_QmailContractListPresenterFactory in its dependencies and their order. The
 * difference is that it calls qmailListPresenter and returns the concrete class rather than the
 * contract interface.
 */
public final class QmailModule_QmailListPresenterFactory implements Factory<QmailListPresenter> {
  private final QmailModule module;

  private final Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<QmailMapper> qmailMapperProvider;

  private final Provider<GeneralErrorsResolution> errorResolutionProvider;

  /**
   * Storing the providers without calling them keeps construction free of dependency creation.
   */
  public QmailModule_QmailListPresenterFactory(QmailModule module,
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
   * Resolves the mutations repo, queries repo, GqlHelper, client, mapper and error resolution in
   * that order, then calls the module. Nothing is kept, so a second call yields a second module
   * invocation.
   */
  @Override
  public QmailListPresenter get() {
    return qmailListPresenter(module, apolloQmailMutationsRepoProvider.get(), apolloQmailQueriesRepoProvider.get(), gqlHelperProvider.get(), customApolloClientProvider.get(), qmailMapperProvider.get(), errorResolutionProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static QmailModule_QmailListPresenterFactory create(QmailModule module,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<QmailMapper> qmailMapperProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    return new QmailModule_QmailListPresenterFactory(module, apolloQmailMutationsRepoProvider, apolloQmailQueriesRepoProvider, gqlHelperProvider, customApolloClientProvider, qmailMapperProvider, errorResolutionProvider);
  }

  /**
   * Values are passed to the module by position. The client sits fourth, after the GqlHelper, so
   * callers must follow this order and not the client-first order of the details and create
   * factories.
   */
  public static QmailListPresenter qmailListPresenter(QmailModule module,
      ApolloQmailMutationsRepo mutationsRepo, ApolloQmailQueriesRepo queriesRepo,
      GqlHelper helper, ICustomApolloClient client, QmailMapper mapper,
      GeneralErrorsResolution resolution) {
    // A null presenter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.qmailListPresenter(mutationsRepo, queriesRepo, helper, client, mapper, resolution));
  }
}
