/*
 * Supplies an ICustomApolloClient to the dependency graph by passing a Context and an RxBus, each
 * taken from its own Provider, to QmailModule.customApolloClient. Both routes, the instance method
 * get() and the static customApolloClient, end in the same module call, and its result must pass a
 * non-null check before it is returned.
 */
package com.velmeren.shared.app.di.modules;

import android.content.Context;

import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QmailModule_CustomApolloClientFactory implements Factory<ICustomApolloClient> {
  private final QmailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RxBus> mEventBusProvider;

  public QmailModule_CustomApolloClientFactory(QmailModule module,
      Provider<Context> contextProvider, Provider<RxBus> mEventBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * No client is kept here, so every call asks both providers again (the Context first, then the
   * RxBus) and calls the module method anew.
   */
  @Override
  public ICustomApolloClient get() {
    return customApolloClient(module, contextProvider.get(), mEventBusProvider.get());
  }

  public static QmailModule_CustomApolloClientFactory create(QmailModule module,
      Provider<Context> contextProvider, Provider<RxBus> mEventBusProvider) {
    return new QmailModule_CustomApolloClientFactory(module, contextProvider, mEventBusProvider);
  }

  public static ICustomApolloClient customApolloClient(QmailModule module, Context context,
      RxBus eventBus) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null client.
    return Preconditions.checkNotNullFromProvides(module.customApolloClient(context, eventBus));
  }
}
