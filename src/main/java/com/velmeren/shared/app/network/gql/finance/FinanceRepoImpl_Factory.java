/*
 * Turns three providers, for error resolution, the Apollo client and the event bus, into
 * FinanceRepoImpl objects, with one new object for each get() call.
 */
package com.velmeren.shared.app.network.gql.finance;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceRepoImpl_Factory implements Factory<FinanceRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<ICustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> eventBusProvider;

  public FinanceRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FinanceRepoImpl get() {
    // Values are fetched fresh from each provider on every call, not once when the factory is
    // built, so the scoping of those providers decides whether the dependencies are shared.
    return newInstance(errorResProvider.get(), apolloWrapperProvider.get(), eventBusProvider.get());
  }

  /**
   * Returns a new factory on every call; it holds the providers and does not read them until get()
   * runs.
   */
  public static FinanceRepoImpl_Factory create(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    return new FinanceRepoImpl_Factory(errorResProvider, apolloWrapperProvider, eventBusProvider);
  }

  public static FinanceRepoImpl newInstance(GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    return new FinanceRepoImpl(errorRes, apolloWrapper, eventBus);
  }
}
