/*
 * Supplies TimeslotsProviderQueriesRepoImpl objects, pulling an error resolver, an Apollo client
 * and an RxBus from the stored providers each time get() runs, so each result is a new repository.
 */
package com.velmeren.shared.app.network.gql.timeslots;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeslotsProviderQueriesRepoImpl_Factory implements Factory<TimeslotsProviderQueriesRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  /**
   * Named for the client, while newInstance takes the same value as apolloWrapper; its position,
   * second of three, is what links them.
   */
  private final Provider<ICustomApolloClient> apolloClientProvider;

  private final Provider<RxBus> eventBusProvider;

  public TimeslotsProviderQueriesRepoImpl_Factory(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloClientProvider, Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TimeslotsProviderQueriesRepoImpl get() {
    // No result is cached here; whether the dependencies are shared across repositories depends
    // only on what the providers return.
    return newInstance(errorResProvider.get(), apolloClientProvider.get(), eventBusProvider.get());
  }

  public static TimeslotsProviderQueriesRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloClientProvider, Provider<RxBus> eventBusProvider) {
    return new TimeslotsProviderQueriesRepoImpl_Factory(errorResProvider, apolloClientProvider, eventBusProvider);
  }

  public static TimeslotsProviderQueriesRepoImpl newInstance(GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    // The static path used by get(), also usable when the three values are already at hand.
    return new TimeslotsProviderQueriesRepoImpl(errorRes, apolloWrapper, eventBus);
  }
}
