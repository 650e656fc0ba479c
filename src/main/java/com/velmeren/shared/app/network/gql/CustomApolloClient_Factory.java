package com.velmeren.shared.app.network.gql;

import android.content.Context;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CustomApolloClient that needs an Android Context and an RxBus, each supplied
 * by its own provider.
 */
public final class CustomApolloClient_Factory implements Factory<CustomApolloClient> {
  private final Provider<Context> contextProvider;

  private final Provider<RxBus> mEventBusProvider;

  public CustomApolloClient_Factory(Provider<Context> contextProvider,
      Provider<RxBus> mEventBusProvider) {
    this.contextProvider = contextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public CustomApolloClient get() {
    // Both providers are queried on every call, and their results go in constructor order, context
    // first and then the bus, to build a new client. Sharing of the Context or bus is left to the
    // providers' scopes.
    return newInstance(contextProvider.get(), mEventBusProvider.get());
  }

  public static CustomApolloClient_Factory create(Provider<Context> contextProvider,
      Provider<RxBus> mEventBusProvider) {
    return new CustomApolloClient_Factory(contextProvider, mEventBusProvider);
  }

  public static CustomApolloClient newInstance(Context context, RxBus mEventBus) {
    return new CustomApolloClient(context, mEventBus);
  }
}
