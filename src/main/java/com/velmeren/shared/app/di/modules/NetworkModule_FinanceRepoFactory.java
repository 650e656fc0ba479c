/*
 * Supplies FinanceRepo objects: on each get() it pulls a GeneralErrorsResolution, an
 * ICustomApolloClient and an RxBus from their providers and passes them to
 * NetworkModule.financeRepo. The Apollo dependency is the interface type, unlike the call and
 * expert-list factories. No result is kept, so each get() builds a new FinanceRepoImpl.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.finance.FinanceRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_FinanceRepoFactory implements Factory<FinanceRepo> {
  private final NetworkModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  /**
   * Typed on ICustomApolloClient, so it must be wired to that binding, not to a CustomApolloClient
   * one.
   */
  private final Provider<ICustomApolloClient> apolloWrapperProvider;

  private final Provider<RxBus> eventBusProvider;

  public NetworkModule_FinanceRepoFactory(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.apolloWrapperProvider = apolloWrapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FinanceRepo get() {
    // The providers are queried at get() time, in the same order as financeRepo's parameters.
    return financeRepo(module, errorResProvider.get(), apolloWrapperProvider.get(), eventBusProvider.get());
  }

  public static NetworkModule_FinanceRepoFactory create(NetworkModule module,
      Provider<GeneralErrorsResolution> errorResProvider,
      Provider<ICustomApolloClient> apolloWrapperProvider, Provider<RxBus> eventBusProvider) {
    return new NetworkModule_FinanceRepoFactory(module, errorResProvider, apolloWrapperProvider, eventBusProvider);
  }

  public static FinanceRepo financeRepo(NetworkModule instance,
      GeneralErrorsResolution errorsResolution, ICustomApolloClient apolloWrapper, RxBus eventsBus) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.financeRepo(errorsResolution, apolloWrapper, eventsBus));
  }
}
