/*
 * Supplies UserMutationsRepoImpl objects for Dagger. The factory keeps three providers. On each
 * get(), it pulls an error resolver, an Apollo client and an RxBus from them and hands the three
 * to the repo constructor through newInstance. create() builds the factory from providers, while
 * newInstance skips providers when the caller already holds the three objects.
 */
package com.velmeren.shared.app.network.gql.user;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMutationsRepoImpl_Factory implements Factory<UserMutationsRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<ICustomApolloClient> apolloClientProvider;

  private final Provider<RxBus> eventBusProvider;

  public UserMutationsRepoImpl_Factory(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloClientProvider,
      Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserMutationsRepoImpl get() {
    // The providers are asked again on every call, so the providers decide whether the
    // dependencies are shared, while the repo itself is new each time.
    return newInstance(errorResProvider.get(), apolloClientProvider.get(), eventBusProvider.get());
  }

  public static UserMutationsRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloClientProvider,
      Provider<RxBus> eventBusProvider) {
    return new UserMutationsRepoImpl_Factory(errorResProvider, apolloClientProvider, eventBusProvider);
  }

  public static UserMutationsRepoImpl newInstance(
      GeneralErrorsResolution errorRes, ICustomApolloClient apolloClient, RxBus eventBus) {
    return new UserMutationsRepoImpl(errorRes, apolloClient, eventBus);
  }
}
