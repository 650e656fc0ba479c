/*
 * Fills TutorialFragment's injected fields: Appboy through the base-fragment injector first, then
 * the RxBus field. The static injectMEventBus is reused by subclass injectors such as
 * Step5TuturialFragment_MembersInjector to set this parent-level field.
 */
package com.velmeren.shared.app.ui.tutorial;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  public TutorialFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<TutorialFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    return new TutorialFragment_MembersInjector(appBoyProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(TutorialFragment instance, RxBus mEventBus) {
    // Assigns the field directly, which works because it is package-private and this class shares
    // its package.
    instance.mEventBus = mEventBus;
  }
}
