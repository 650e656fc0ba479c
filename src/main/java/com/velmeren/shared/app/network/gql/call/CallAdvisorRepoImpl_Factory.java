package com.velmeren.shared.app.network.gql.call;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CallAdvisorRepoImpl. It holds one provider each for the error resolver, the
 * Apollo client wrapper and the event bus.
 */
public final class CallAdvisorRepoImpl_Factory implements Factory<CallAdvisorRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<ICustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> eventBusProvider;

  public CallAdvisorRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CallAdvisorRepoImpl get() {
    // Each call pulls a value from all three providers and passes them in constructor order: error
    // resolver, Apollo wrapper, then bus. The repository is always new, but whether its
    // dependencies are shared depends on each provider's scope.
    return newInstance(errorResProvider.get(), apolloWrapperProvider.get(), eventBusProvider.get());
  }

  public static CallAdvisorRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    // A new factory is returned on every create call. The providers are stored as given and not
    // queried until get runs.
    return new CallAdvisorRepoImpl_Factory(errorResProvider, apolloWrapperProvider, eventBusProvider);
  }

  public static CallAdvisorRepoImpl newInstance(GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    return new CallAdvisorRepoImpl(errorRes, apolloWrapper, eventBus);
  }
}
