/*
 * Builds TimeslotsProviderMutationsRepoImpl objects for Dagger from providers of error resolution,
 * an Apollo client and an RxBus, which are read on every get() call rather than at construction.
 */
package com.velmeren.shared.app.network.gql.timeslots;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeslotsProviderMutationsRepoImpl_Factory implements Factory<TimeslotsProviderMutationsRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  /**
   * Holds the client provider; its value reaches the repository through the apolloWrapper
   * parameter of newInstance.
   */
  private final Provider<ICustomApolloClient> apolloClientProvider;

  private final Provider<RxBus> eventBusProvider;

  public TimeslotsProviderMutationsRepoImpl_Factory(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloClientProvider, Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TimeslotsProviderMutationsRepoImpl get() {
    // Arguments are evaluated left to right, so error resolution is fetched first, then the
    // client, then the bus, and a new repository results each time.
    return newInstance(errorResProvider.get(), apolloClientProvider.get(), eventBusProvider.get());
  }

  public static TimeslotsProviderMutationsRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloClientProvider, Provider<RxBus> eventBusProvider) {
    // Each call yields a separate factory over the same providers.
    return new TimeslotsProviderMutationsRepoImpl_Factory(errorResProvider, apolloClientProvider, eventBusProvider);
  }

  public static TimeslotsProviderMutationsRepoImpl newInstance(GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    return new TimeslotsProviderMutationsRepoImpl(errorRes, apolloWrapper, eventBus);
  }
}
