/*
 * Supplies ExpertListRepo objects: on each get() it pulls a GeneralErrorsResolution, a
 * CustomApolloClient and an RxBus from their providers and passes them to
 * NetworkModule.expertListRepo. The static create helper builds the factory, and the static
 * expertListRepo helper runs the module method without a factory instance. No result is kept, so
 * each get() builds a new ExpertListRepoImpl.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ExpertListRepoFactory implements Factory<ExpertListRepo> {
  private final NetworkModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<CustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> rxBusProvider;

  public NetworkModule_ExpertListRepoFactory(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<CustomApolloClient> apolloWrapperProvider, Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ExpertListRepo get() {
    // The providers are queried at get() time, not in the constructor, so each dependency is
    // resolved only when a repo is requested.
    return expertListRepo(module, errorResProvider.get(), apolloWrapperProvider.get(), rxBusProvider.get());
  }

  public static NetworkModule_ExpertListRepoFactory create(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<CustomApolloClient> apolloWrapperProvider, Provider<RxBus> rxBusProvider) {
    return new NetworkModule_ExpertListRepoFactory(module, errorResProvider, apolloWrapperProvider, rxBusProvider);
  }

  public static ExpertListRepo expertListRepo(NetworkModule instance,
      GeneralErrorsResolution errorsResolution, CustomApolloClient apolloWrapper, RxBus rxBus) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.expertListRepo(errorsResolution, apolloWrapper, rxBus));
  }
}
