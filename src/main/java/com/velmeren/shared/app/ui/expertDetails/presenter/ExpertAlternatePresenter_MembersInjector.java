/*
 * Fills the presenter's package-private event bus field from a Provider. Because the field is
 * package-private, this injector sits in the same package and writes the field directly.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on an ExpertAlternatePresenter.
 */
public final class ExpertAlternatePresenter_MembersInjector
    implements MembersInjector<ExpertAlternatePresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public ExpertAlternatePresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertAlternatePresenter> create(
      Provider<RxBus> mEventBusProvider) {
    return new ExpertAlternatePresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ExpertAlternatePresenter instance) {
    // Calls the provider again for every instance, so whether presenters share one bus depends on
    // how the provider is scoped.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(ExpertAlternatePresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
