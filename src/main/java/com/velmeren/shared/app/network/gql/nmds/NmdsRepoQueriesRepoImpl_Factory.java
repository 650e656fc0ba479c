/*
 * Builds NmdsRepoQueriesRepoImpl objects from an error-resolution provider and an RxBus provider,
 * both read anew on each get().
 */
package com.velmeren.shared.app.network.gql.nmds;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NmdsRepoQueriesRepoImpl_Factory implements Factory<NmdsRepoQueriesRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> eventBusProvider;

  public NmdsRepoQueriesRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NmdsRepoQueriesRepoImpl get() {
    // Every call produces a distinct repository; the factory itself keeps no instance between
    // calls.
    return newInstance(errorResProvider.get(), eventBusProvider.get());
  }

  public static NmdsRepoQueriesRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider) {
    // Each call makes a new factory wrapping the same two providers; nothing is read from them
    // yet.
    return new NmdsRepoQueriesRepoImpl_Factory(errorResProvider, eventBusProvider);
  }

  public static NmdsRepoQueriesRepoImpl newInstance(GeneralErrorsResolution errorRes,
      RxBus eventBus) {
    // The direct construction path used by get(), passing the arguments through unchanged.
    return new NmdsRepoQueriesRepoImpl(errorRes, eventBus);
  }
}
