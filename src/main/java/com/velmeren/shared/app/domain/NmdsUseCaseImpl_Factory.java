/*
 * Assembles NmdsUseCaseImpl objects for Dagger from five providers: an ICustomApolloClient, a
 * query repository, a mutation repository, an ILocalUser and a GqlHelper. The factory keeps the
 * providers as given. get resolves all five on each call and passes them to newInstance, which is
 * the only place the constructor is called, so create, the constructor and newInstance share one
 * parameter order.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NmdsUseCaseImpl_Factory implements Factory<NmdsUseCaseImpl> {
  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<NmdsRepoQueriesRepo> nmdsQueriesRepoImplProvider;

  private final Provider<NmdsRepoMutationsRepo> nmdsMutationsRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  public NmdsUseCaseImpl_Factory(Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<NmdsRepoQueriesRepo> nmdsQueriesRepoImplProvider,
      Provider<NmdsRepoMutationsRepo> nmdsMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider, Provider<GqlHelper> gqlHelperProvider) {
    this.customApolloClientProvider = customApolloClientProvider;
    this.nmdsQueriesRepoImplProvider = nmdsQueriesRepoImplProvider;
    this.nmdsMutationsRepoProvider = nmdsMutationsRepoProvider;
    this.localUserProvider = localUserProvider;
    this.gqlHelperProvider = gqlHelperProvider;
  }

  @Override
  public NmdsUseCaseImpl get() {
    // Providers are asked in field order, with the Apollo client first and GqlHelper last. If one
    // throws, the providers after it are not asked and no instance is made.
    return newInstance(customApolloClientProvider.get(), nmdsQueriesRepoImplProvider.get(), nmdsMutationsRepoProvider.get(), localUserProvider.get(), gqlHelperProvider.get());
  }

  public static NmdsUseCaseImpl_Factory create(
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<NmdsRepoQueriesRepo> nmdsQueriesRepoImplProvider,
      Provider<NmdsRepoMutationsRepo> nmdsMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider, Provider<GqlHelper> gqlHelperProvider) {
    return new NmdsUseCaseImpl_Factory(customApolloClientProvider, nmdsQueriesRepoImplProvider, nmdsMutationsRepoProvider, localUserProvider, gqlHelperProvider);
  }

  public static NmdsUseCaseImpl newInstance(ICustomApolloClient customApolloClient,
      NmdsRepoQueriesRepo nmdsQueriesRepoImpl, NmdsRepoMutationsRepo nmdsMutationsRepo,
      ILocalUser localUser, GqlHelper gqlHelper) {
    // All five parameter types differ, so an argument placed in the wrong position fails to
    // compile instead of passing silently.
    return new NmdsUseCaseImpl(customApolloClient, nmdsQueriesRepoImpl, nmdsMutationsRepo, localUser, gqlHelper);
  }
}
