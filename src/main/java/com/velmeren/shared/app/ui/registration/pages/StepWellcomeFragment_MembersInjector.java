/*
 * Fills the injectable fields of a StepWellcomeFragment from two providers. The Appboy instance
 * goes through the base fragment's injector, and the RxBus is written straight into the fragment's
 * mEventBus field.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StepWellcomeFragment_MembersInjector implements MembersInjector<StepWellcomeFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  public StepWellcomeFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<StepWellcomeFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    return new StepWellcomeFragment_MembersInjector(appBoyProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(StepWellcomeFragment instance) {
    // Each provider's get() is called once per injectMembers call. The base-class field is set
    // before the subclass field.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Because it is static, a caller can hand in any RxBus directly, without a provider.
   */
  public static void injectMEventBus(StepWellcomeFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
