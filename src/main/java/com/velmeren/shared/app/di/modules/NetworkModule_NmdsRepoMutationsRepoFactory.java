/*
 * Builds an NmdsRepoMutationsRepo from the module and three injected dependencies. On each get()
 * the factory pulls the error resolution, the RxBus and the GqlHelper from their providers and
 * passes them to the static nmdsRepoMutationsRepo. That method calls the module and null-checks
 * the result. Nothing is stored between calls, so whether two calls share a repo depends only on
 * the providers and on the module method.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_NmdsRepoMutationsRepoFactory implements Factory<NmdsRepoMutationsRepo> {
  private final NetworkModule module;

  /**
   * Read on every get(), not once at construction, so a provider that creates new objects yields a
   * new one per repo.
   */
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  public NetworkModule_NmdsRepoMutationsRepoFactory(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> rxBusProvider,
      Provider<GqlHelper> gqlHelperProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.rxBusProvider = rxBusProvider;
    this.gqlHelperProvider = gqlHelperProvider;
  }

  @Override
  public NmdsRepoMutationsRepo get() {
    // Provider values are fetched in the module method's parameter order: error resolution, then
    // bus, then GraphQL helper.
    return nmdsRepoMutationsRepo(module, errorResProvider.get(), rxBusProvider.get(), gqlHelperProvider.get());
  }

  public static NetworkModule_NmdsRepoMutationsRepoFactory create(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> rxBusProvider,
      Provider<GqlHelper> gqlHelperProvider) {
    return new NetworkModule_NmdsRepoMutationsRepoFactory(module, errorResProvider, rxBusProvider, gqlHelperProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, so callers of this path never
   * see a null repo.
   */
  public static NmdsRepoMutationsRepo nmdsRepoMutationsRepo(NetworkModule instance,
      GeneralErrorsResolution errorRes, RxBus rxBus, GqlHelper gqlHelper) {
    return Preconditions.checkNotNullFromProvides(instance.nmdsRepoMutationsRepo(errorRes, rxBus, gqlHelper));
  }
}
