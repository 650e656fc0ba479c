/*
 * Fills the injected fields of Step5TuturialFragment from three providers: Appboy through the
 * shared base-fragment injector, the RxBus field declared in TutorialFragment, and the same-named
 * RxBus field the subclass declares. Because the subclass field hides the parent one, both must be
 * set for code in either class to see a bus.
 */
package com.velmeren.shared.app.ui.tutorial;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Step5TuturialFragment_MembersInjector implements MembersInjector<Step5TuturialFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<RxBus> mEventBusProvider2;

  public Step5TuturialFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider, Provider<RxBus> mEventBusProvider2) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mEventBusProvider2 = mEventBusProvider2;
  }

  public static MembersInjector<Step5TuturialFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider, Provider<RxBus> mEventBusProvider2) {
    return new Step5TuturialFragment_MembersInjector(appBoyProvider, mEventBusProvider, mEventBusProvider2);
  }

  @Override
  public void injectMembers(Step5TuturialFragment instance) {
    // Base-class fields are set first, then the subclass field; each provider is asked separately,
    // so whether both bus fields hold the same instance depends on how RxBus is bound.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMEventBus(instance, mEventBusProvider2.get());
  }

  /**
   * Writes only the subclass field; TutorialFragment_MembersInjector.injectMEventBus writes the
   * parent one.
   */
  public static void injectMEventBus(Step5TuturialFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
