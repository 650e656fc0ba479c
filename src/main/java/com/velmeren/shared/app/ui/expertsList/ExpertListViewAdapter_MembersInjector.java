/*
 * Fills the list adapter's package-private event bus field from a Provider. The static setter lets
 * other injection code write the field without building an injector.
 */
package com.velmeren.shared.app.ui.expertsList;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on an ExpertListViewAdapter.
 */
public final class ExpertListViewAdapter_MembersInjector
    implements MembersInjector<ExpertListViewAdapter> {
  private final Provider<RxBus> mEventBusProvider;

  public ExpertListViewAdapter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertListViewAdapter> create(
      Provider<RxBus> mEventBusProvider) {
    return new ExpertListViewAdapter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ExpertListViewAdapter instance) {
    // Asks the provider for a bus on every injection, so adapters share a bus only if the provider
    // returns the same one each time.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(ExpertListViewAdapter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
