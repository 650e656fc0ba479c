/*
 * Supplies NmdsRepoMutationsRepoImpl objects to Dagger from providers for error resolution, the
 * RxBus and a GqlHelper, reading all three on every get().
 */
package com.velmeren.shared.app.network.gql.nmds;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.GqlHelper;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NmdsRepoMutationsRepoImpl_Factory implements Factory<NmdsRepoMutationsRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> eventBusProvider;

  private final Provider<GqlHelper> gqlHelperProvider;

  /**
   * Unlike the Apollo-based factories, this parameter order puts the bus before the helper; create
   * and newInstance follow the same order, so callers must match it.
   */
  public NmdsRepoMutationsRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<RxBus> eventBusProvider, Provider<GqlHelper> gqlHelperProvider) {
    this.errorResProvider = errorResProvider;
    this.eventBusProvider = eventBusProvider;
    this.gqlHelperProvider = gqlHelperProvider;
  }

  @Override
  public NmdsRepoMutationsRepoImpl get() {
    // Providers are asked left to right: error resolution, then the bus, then the helper. Each
    // call builds a new repository.
    return newInstance(errorResProvider.get(), eventBusProvider.get(), gqlHelperProvider.get());
  }

  public static NmdsRepoMutationsRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider,
      Provider<GqlHelper> gqlHelperProvider) {
    return new NmdsRepoMutationsRepoImpl_Factory(errorResProvider, eventBusProvider, gqlHelperProvider);
  }

  public static NmdsRepoMutationsRepoImpl newInstance(GeneralErrorsResolution errorRes,
      RxBus eventBus, GqlHelper gqlHelper) {
    // Used by get(), and callable directly when the three dependencies are already at hand.
    return new NmdsRepoMutationsRepoImpl(errorRes, eventBus, gqlHelper);
  }
}
