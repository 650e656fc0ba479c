/*
 * Supplies an ExpertDetailsPagerFragment with its inherited field and its event bus from two
 * providers. It takes one value from each provider on every injectMembers call. The mEventBus set
 * here is what the fragment's onResume, page listener and onDestroy use.
 */
package com.velmeren.shared.app.ui.expertDetails;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertDetailsPagerFragment_MembersInjector implements MembersInjector<ExpertDetailsPagerFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  public ExpertDetailsPagerFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertDetailsPagerFragment> create(
      Provider<Appboy> appBoyProvider, Provider<RxBus> mEventBusProvider) {
    return new ExpertDetailsPagerFragment_MembersInjector(appBoyProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(ExpertDetailsPagerFragment instance) {
    // The inherited field is set through the base fragment's injector, before this class's own
    // field.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Static field write, callable without an injector instance.
   */
  public static void injectMEventBus(ExpertDetailsPagerFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
