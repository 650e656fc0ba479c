/*
 * Fills the three injectable fields of a Step4TuturialFragment, each from its own provider. Appboy
 * goes through the base fragment's injector and TutorialFragment's mEventBus through that class's
 * injector. This class's own mEventBus is set directly. The two RxBus fields are distinct fields
 * at different class levels, so both must be set.
 */
package com.velmeren.shared.app.ui.tutorial;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Step4TuturialFragment_MembersInjector implements MembersInjector<Step4TuturialFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<RxBus> mEventBus2Provider;

  public Step4TuturialFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider, Provider<RxBus> mEventBus2Provider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mEventBus2Provider = mEventBus2Provider;
  }

  public static MembersInjector<Step4TuturialFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider, Provider<RxBus> mEventBus2Provider) {
    return new Step4TuturialFragment_MembersInjector(appBoyProvider, mEventBusProvider, mEventBus2Provider);
  }

  @Override
  public void injectMembers(Step4TuturialFragment instance) {
    // The calls run from the top class down. The second and third calls write different fields
    // that share the name mEventBus.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    injectMEventBus(instance, mEventBus2Provider.get());
  }

  public static void injectMEventBus(Step4TuturialFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
