/*
 * Fills DummyDrawer's event bus and context provider fields from Dagger providers. injectMembers
 * calls get() on each provider at injection time, the event bus first and then the context
 * provider. The static inject methods let each field be set on its own.
 */
package com.velmeren.shared.app.ui.drawer;

import com.velmeren.shared.app.base.IContextProvider;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DummyDrawer_MembersInjector implements MembersInjector<DummyDrawer> {
  private final Provider<RxBus> mEventBusProvider;

  private final Provider<IContextProvider> contextProvider;

  public DummyDrawer_MembersInjector(Provider<RxBus> mEventBusProvider,
      Provider<IContextProvider> contextProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DummyDrawer> create(Provider<RxBus> mEventBusProvider,
      Provider<IContextProvider> contextProvider) {
    return new DummyDrawer_MembersInjector(mEventBusProvider, contextProvider);
  }

  @Override
  public void injectMembers(DummyDrawer instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  public static void injectMEventBus(DummyDrawer instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectContextProvider(DummyDrawer instance,
      IContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
