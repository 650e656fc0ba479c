/*
 * Exposes NetworkModule.providesApolloTimeslotsProviderMutations to Dagger as a Factory of
 * TimeslotsProviderMutationsRepo. The constructor or create() stores the module and three
 * providers. Each get() resolves an error resolution, an Apollo client and an RxBus, passes them
 * to the module method and rejects a null result. The factory stores no repo, so sharing depends
 * on whatever wraps it.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApolloTimeslotsProviderMutationsFactory
    implements Factory<TimeslotsProviderMutationsRepo> {
  private final NetworkModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<CustomApolloClient> apolloClientProvider;

  private final Provider<RxBus> rxBusProvider;

  public NetworkModule_ProvidesApolloTimeslotsProviderMutationsFactory(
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
  public TimeslotsProviderMutationsRepo get() {
    // The three arguments are evaluated left to right, so errorResProvider is resolved first. If
    // the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null to dependents.
    return Preconditions.checkNotNullFromProvides(
        module.providesApolloTimeslotsProviderMutations(
            errorResProvider.get(), apolloClientProvider.get(), rxBusProvider.get()));
  }

  /**
   * Same effect as the constructor, offered as a static entry point that takes providers.
   */
  public static NetworkModule_ProvidesApolloTimeslotsProviderMutationsFactory create(
      NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<CustomApolloClient> apolloClientProvider,
      Provider<RxBus> rxBusProvider) {
    return new NetworkModule_ProvidesApolloTimeslotsProviderMutationsFactory(
        module, errorResProvider, apolloClientProvider, rxBusProvider);
  }

  /** Proxies {@link NetworkModule#providesApolloTimeslotsProviderMutations} */
  public static TimeslotsProviderMutationsRepo providesApolloTimeslotsProviderMutations(
      NetworkModule instance,
      GeneralErrorsResolution errorRes,
      CustomApolloClient apolloClient,
      RxBus rxBus) {
    // Callers pass ready instances, so no provider is consulted, but the same null check still
    // applies.
    return Preconditions.checkNotNullFromProvides(
        instance.providesApolloTimeslotsProviderMutations(errorRes, apolloClient, rxBus));
  }
}
