/*
 * Builds a PaymentRepo from the module, an error-resolution object, an ICustomApolloClient and an
 * RxBus. On each get() the factory reads all three providers and passes their values to the static
 * paymentRepo. That method forwards them to the module and refuses a null result. The factory
 * holds only the module and the providers, so repo reuse is decided by the providers' scoping and
 * by the module method, not here.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.payment.PaymentRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_PaymentRepoFactory implements Factory<PaymentRepo> {
  private final NetworkModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  /**
   * Supplies the GraphQL client that the module passes into the PaymentRepo.
   */
  private final Provider<ICustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> eventBusProvider;

  public NetworkModule_PaymentRepoFactory(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentRepo get() {
    // Arguments follow the module method's order: error resolution, Apollo client, event bus.
    return paymentRepo(module, errorResProvider.get(), apolloWrapperProvider.get(), eventBusProvider.get());
  }

  public static NetworkModule_PaymentRepoFactory create(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    return new NetworkModule_PaymentRepoFactory(module, errorResProvider, apolloWrapperProvider, eventBusProvider);
  }

  /**
   * Throws NullPointerException when the module's paymentRepo returns null.
   */
  public static PaymentRepo paymentRepo(NetworkModule instance, GeneralErrorsResolution errorRes,
      ICustomApolloClient apolloWrapper, RxBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.paymentRepo(errorRes, apolloWrapper, eventBus));
  }
}
