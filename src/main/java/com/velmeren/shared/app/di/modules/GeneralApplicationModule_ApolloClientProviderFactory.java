/*
 * Builds the CustomApolloClient by passing a Context and an RxBus, each taken from its own
 * Provider, to GeneralApplicationModule.apolloClientProvider. get() resolves both providers on
 * every call and hands the results to the static apolloClientProvider, which rejects a null
 * result. The constructor and create only store the three references, so nothing is resolved until
 * get() runs.
 */
package com.velmeren.shared.app.di.modules;

import android.content.Context;

import com.velmeren.shared.app.network.gql.CustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralApplicationModule_ApolloClientProviderFactory implements Factory<CustomApolloClient> {
  private final GeneralApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RxBus> rxBusProvider;

  public GeneralApplicationModule_ApolloClientProviderFactory(GeneralApplicationModule module,
      Provider<Context> contextProvider, Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public CustomApolloClient get() {
    // Java evaluates arguments left to right, so the Context provider runs before the RxBus
    // provider. No client is kept between calls.
    return apolloClientProvider(module, contextProvider.get(), rxBusProvider.get());
  }

  public static GeneralApplicationModule_ApolloClientProviderFactory create(
      GeneralApplicationModule module, Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider) {
    return new GeneralApplicationModule_ApolloClientProviderFactory(
        module, contextProvider, rxBusProvider);
  }

  public static CustomApolloClient apolloClientProvider(GeneralApplicationModule instance,
      Context context, RxBus rxBus) {
    return Preconditions.checkNotNullFromProvides(
        instance.apolloClientProvider(context, rxBus));
  }
}
