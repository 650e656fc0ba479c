/*
 * Exposes NetworkModule.providesApolloTimeslotsProviderQueries to Dagger as a Factory of
 * TimeslotsProviderQueriesRepo, built from the same three dependency types as the mutations
 * factory. The module and providers are fixed at construction. Each get() resolves the error
 * resolution, the Apollo client and the RxBus, calls the module method and null-checks the repo.
 * Nothing is cached, so repeated get() calls reach the module each time.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApolloTimeslotsProviderQueriesFactory
    implements Factory<TimeslotsProviderQueriesRepo> {
  private final NetworkModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<CustomApolloClient> apolloClientProvider;

  private final Provider<RxBus> rxBusProvider;

  public NetworkModule_ProvidesApolloTimeslotsProviderQueriesFactory(
      NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<CustomApolloClient> apolloClientProvider,
      Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public TimeslotsProviderQueriesRepo get() {
    // The arguments are evaluated left to right, so a provider that throws stops the ones after it
    // and the module call. A null repo becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.providesApolloTimeslotsProviderQueries(
            errorResProvider.get(), apolloClientProvider.get(), rxBusProvider.get()));
  }

  /**
   * Only wraps the constructor, so it gives a static way to build the factory from providers.
   */
  public static NetworkModule_ProvidesApolloTimeslotsProviderQueriesFactory create(
      NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<CustomApolloClient> apolloClientProvider,
      Provider<RxBus> rxBusProvider) {
    return new NetworkModule_ProvidesApolloTimeslotsProviderQueriesFactory(
        module, errorResProvider, apolloClientProvider, rxBusProvider);
  }

  /** Proxies {@link NetworkModule#providesApolloTimeslotsProviderQueries} */
  public static TimeslotsProviderQueriesRepo providesApolloTimeslotsProviderQueries(
      NetworkModule instance,
      GeneralErrorsResolution errorRes,
      CustomApolloClient apolloClient,
      RxBus rxBus) {
    // Takes concrete instances instead of providers for callers outside the graph, with the same
    // non-null rule.
    return Preconditions.checkNotNullFromProvides(
        instance.providesApolloTimeslotsProviderQueries(errorRes, apolloClient, rxBus));
  }
}
