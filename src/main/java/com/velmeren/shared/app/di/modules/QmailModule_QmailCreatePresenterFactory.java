/*
 * Supplies the presenter for creating a Qmail, QmailCreateContract.Presenter. It resolves five
 * providers (client, mutations repo, queries repo, GqlHelper and error resolution) and passes
 * their values to QmailModule.qmailCreatePresenter. Construction and create() only store
 * references. get() does the resolving and delegates to the static qmailCreatePresenter, which is
 * also callable with values already in hand. The module's result must pass a non-null check either
 * way.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the list presenter factories, this one needs no QmailMapper.
 */
public final class QmailModule_QmailCreatePresenterFactory implements Factory<QmailCreateContract.Presenter> {
  private final QmailModule module;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider;

  private final Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  private final Provider<GeneralErrorsResolution> errorResolutionProvider;

  /**
   * Providers are kept as given and not called yet, so building the factory has no side effects on
   * the dependencies.
   */
  public QmailModule_QmailCreatePresenterFactory(QmailModule module,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    this.module = module;
    this.customApolloClientProvider = customApolloClientProvider;
    this.apolloQmailMutationsRepoProvider = apolloQmailMutationsRepoProvider;
    this.apolloQmailQueriesRepoProvider = apolloQmailQueriesRepoProvider;
    this.gqlHelperProvider = gqlHelperProvider;
    this.errorResolutionProvider = errorResolutionProvider;
  }

  /**
   * The client is resolved first, then the mutations repo, the queries repo, GqlHelper and error
   * resolution. Each call repeats this and calls the module again, because no presenter is kept.
   */
  @Override
  public QmailCreateContract.Presenter get() {
    return qmailCreatePresenter(module, customApolloClientProvider.get(), apolloQmailMutationsRepoProvider.get(), apolloQmailQueriesRepoProvider.get(), gqlHelperProvider.get(), errorResolutionProvider.get());
  }

  /**
   * Static equivalent of the constructor with identical argument order.
   */
  public static QmailModule_QmailCreatePresenterFactory create(QmailModule module,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ApolloQmailMutationsRepo> apolloQmailMutationsRepoProvider,
      Provider<ApolloQmailQueriesRepo> apolloQmailQueriesRepoProvider,
      Provider<GqlHelper> gqlHelperProvider,
      Provider<GeneralErrorsResolution> errorResolutionProvider) {
    return new QmailModule_QmailCreatePresenterFactory(module, customApolloClientProvider, apolloQmailMutationsRepoProvider, apolloQmailQueriesRepoProvider, gqlHelperProvider, errorResolutionProvider);
  }

  /**
   * The argument order must match the module method's parameters, with the client first and the
   * error resolution last.
   */
  public static QmailCreateContract.Presenter qmailCreatePresenter(QmailModule module,
      ICustomApolloClient client, ApolloQmailMutationsRepo mutationsRepo,
      ApolloQmailQueriesRepo queriesRepo, GqlHelper helper, GeneralErrorsResolution resolution) {
    // A null return from the module throws a NullPointerException here instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.qmailCreatePresenter(client, mutationsRepo, queriesRepo, helper, resolution));
  }
}
