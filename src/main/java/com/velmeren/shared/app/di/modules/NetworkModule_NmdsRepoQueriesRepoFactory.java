/*
 * Builds an NmdsRepoQueriesRepo from the module, an error-resolution object and an RxBus. On each
 * get() the factory reads both providers and hands their values to the static nmdsRepoQueriesRepo,
 * which invokes the module and rejects a null return. Unlike the mutations repo factory, no
 * GqlHelper is involved, and nothing is cached here.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_NmdsRepoQueriesRepoFactory implements Factory<NmdsRepoQueriesRepo> {
  private final NetworkModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> rxBusProvider;

  public NetworkModule_NmdsRepoQueriesRepoFactory(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public NmdsRepoQueriesRepo get() {
    // Both providers are consulted anew on every call; the factory keeps no repo of its own.
    return nmdsRepoQueriesRepo(module, errorResProvider.get(), rxBusProvider.get());
  }

  public static NetworkModule_NmdsRepoQueriesRepoFactory create(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> rxBusProvider) {
    return new NetworkModule_NmdsRepoQueriesRepoFactory(module, errorResProvider, rxBusProvider);
  }

  /**
   * Callable without a factory; a null from the module's nmdsRepoQueriesRepo becomes a
   * NullPointerException.
   */
  public static NmdsRepoQueriesRepo nmdsRepoQueriesRepo(NetworkModule instance,
      GeneralErrorsResolution errorRes, RxBus rxBus) {
    return Preconditions.checkNotNullFromProvides(instance.nmdsRepoQueriesRepo(errorRes, rxBus));
  }
}
