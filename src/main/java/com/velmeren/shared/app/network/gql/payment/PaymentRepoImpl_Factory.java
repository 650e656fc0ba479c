/*
 * Creates PaymentRepoImpl objects for Dagger, pulling an error resolver, an Apollo client and an
 * RxBus from the stored providers each time get() is called.
 */
package com.velmeren.shared.app.network.gql.payment;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepoImpl_Factory implements Factory<PaymentRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<ICustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> eventBusProvider;

  public PaymentRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    // The providers are kept as given, without null checks; a null one only surfaces as a
    // NullPointerException on the first get().
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentRepoImpl get() {
    // Each call reads error resolution, then the Apollo client, then the bus, and returns a fresh
    // repository.
    return newInstance(errorResProvider.get(), apolloWrapperProvider.get(), eventBusProvider.get());
  }

  public static PaymentRepoImpl_Factory create(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    return new PaymentRepoImpl_Factory(errorResProvider, apolloWrapperProvider, eventBusProvider);
  }

  /**
   * Static, so code that holds the three values can build the repository without a factory.
   */
  public static PaymentRepoImpl newInstance(GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    return new PaymentRepoImpl(errorRes, apolloWrapper, eventBus);
  }
}
