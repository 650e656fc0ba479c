/*
 * Supplies ExpertListRepoImpl objects to Dagger: the three stored providers are read on each
 * get(), and their values go through newInstance into the repository constructor.
 */
package com.velmeren.shared.app.network.gql.expertList;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertListRepoImpl_Factory implements Factory<ExpertListRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<ICustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> eventBusProvider;

  public ExpertListRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ExpertListRepoImpl get() {
    // Arguments are evaluated left to right, so the providers are asked in the order error
    // resolution, Apollo client, bus; a provider left null fails here with NullPointerException
    // rather than at construction.
    return newInstance(errorResProvider.get(), apolloWrapperProvider.get(), eventBusProvider.get());
  }

  public static ExpertListRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    return new ExpertListRepoImpl_Factory(errorResProvider, apolloWrapperProvider, eventBusProvider);
  }

  public static ExpertListRepoImpl newInstance(GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    // No instance is kept, so two calls with the same arguments give two distinct repositories.
    return new ExpertListRepoImpl(errorRes, apolloWrapper, eventBus);
  }
}
