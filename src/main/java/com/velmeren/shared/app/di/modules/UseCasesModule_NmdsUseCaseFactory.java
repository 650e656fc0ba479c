/*
 * Supplies NmdsUseCase by delegating construction to UseCasesModule.nmdsUseCase. The graph builds
 * this factory through create or the constructor, which only store the module and one provider per
 * dependency. Each get() then pulls a value from all five providers and passes them, with the
 * module, to the static nmdsUseCase helper, which calls the module and rejects a null result. The
 * factory keeps no built instance, so whether a NmdsUseCase is reused depends on how the graph
 * wraps this factory.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.NmdsUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_NmdsUseCaseFactory implements Factory<NmdsUseCase> {
  /**
   * Module whose nmdsUseCase method does the real construction; it is kept so the static helper
   * can be called with it on every get().
   */
  private final UseCasesModule module;

  private final Provider<CustomApolloClient> customApolloClientProvider;

  private final Provider<NmdsRepoQueriesRepo> nmdsRepoQueriesRepoProvider;

  private final Provider<NmdsRepoMutationsRepo> nmdsRepoMutationsRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  public UseCasesModule_NmdsUseCaseFactory(UseCasesModule module,
      Provider<CustomApolloClient> customApolloClientProvider,
      Provider<NmdsRepoQueriesRepo> nmdsRepoQueriesRepoProvider,
      Provider<NmdsRepoMutationsRepo> nmdsRepoMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider, Provider<GqlHelper> gqlHelperProvider) {
    this.module = module;
    this.customApolloClientProvider = customApolloClientProvider;
    this.nmdsRepoQueriesRepoProvider = nmdsRepoQueriesRepoProvider;
    this.nmdsRepoMutationsRepoProvider = nmdsRepoMutationsRepoProvider;
    this.localUserProvider = localUserProvider;
    this.gqlHelperProvider = gqlHelperProvider;
  }

  @Override
  public NmdsUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: Apollo
    // client, queries repo, mutations repo, local user, GQL helper. A null provider field is not
    // rejected by the constructor and only fails here with a NullPointerException.
    return nmdsUseCase(module, customApolloClientProvider.get(), nmdsRepoQueriesRepoProvider.get(), nmdsRepoMutationsRepoProvider.get(), localUserProvider.get(), gqlHelperProvider.get());
  }

  public static UseCasesModule_NmdsUseCaseFactory create(UseCasesModule module,
      Provider<CustomApolloClient> customApolloClientProvider,
      Provider<NmdsRepoQueriesRepo> nmdsRepoQueriesRepoProvider,
      Provider<NmdsRepoMutationsRepo> nmdsRepoMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider, Provider<GqlHelper> gqlHelperProvider) {
    return new UseCasesModule_NmdsUseCaseFactory(module, customApolloClientProvider, nmdsRepoQueriesRepoProvider, nmdsRepoMutationsRepoProvider, localUserProvider, gqlHelperProvider);
  }

  public static NmdsUseCase nmdsUseCase(UseCasesModule instance,
      CustomApolloClient customApolloClient, NmdsRepoQueriesRepo nmdsRepoQueriesRepo,
      NmdsRepoMutationsRepo nmdsRepoMutationsRepo, ILocalUser localUser, GqlHelper gqlHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // NmdsUseCase obtained this way is never null.
    return Preconditions.checkNotNullFromProvides(instance.nmdsUseCase(customApolloClient, nmdsRepoQueriesRepo, nmdsRepoMutationsRepo, localUser, gqlHelper));
  }
}
