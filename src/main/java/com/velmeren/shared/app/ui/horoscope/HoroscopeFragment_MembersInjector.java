/*
 * Fills the dependency fields of a HoroscopeFragment from four providers. injectMembers asks each
 * provider for an instance on every call and hands it on: the Appboy instance goes through
 * GeneralBaseFragment_MembersInjector.injectAppBoy, and the other three are assigned by this
 * class's static inject methods. Those static methods can also set a single field directly,
 * without any provider. The constructor and create only keep the providers; nothing is fetched
 * until injectMembers runs.
 */
package com.velmeren.shared.app.ui.horoscope;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ExpertListFilterPresenter;
import com.velmeren.shared.app.presenters.HoroscopePresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoroscopeFragment_MembersInjector implements MembersInjector<HoroscopeFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<HoroscopePresenter> presenterProvider;

  private final Provider<ExpertListFilterPresenter> expertListFilterPresenterProvider;

  private final Provider<RxBus> eventBusProvider;

  public HoroscopeFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<HoroscopePresenter> presenterProvider,
      Provider<ExpertListFilterPresenter> expertListFilterPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.presenterProvider = presenterProvider;
    this.expertListFilterPresenterProvider = expertListFilterPresenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Does the same as the constructor and just wraps the four providers.
   */
  public static MembersInjector<HoroscopeFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<HoroscopePresenter> presenterProvider,
      Provider<ExpertListFilterPresenter> expertListFilterPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    return new HoroscopeFragment_MembersInjector(appBoyProvider, presenterProvider, expertListFilterPresenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HoroscopeFragment instance) {
    // Every get() call happens here, once per injected fragment, so a provider that makes new
    // objects gives each fragment its own instance.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectExpertListFilterPresenter(instance, expertListFilterPresenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(HoroscopeFragment instance, HoroscopePresenter presenter) {
    // These are plain field writes from another class, so these fields cannot be private in
    // HoroscopeFragment.
    instance.presenter = presenter;
  }

  public static void injectExpertListFilterPresenter(HoroscopeFragment instance,
      ExpertListFilterPresenter expertListFilterPresenter) {
    instance.expertListFilterPresenter = expertListFilterPresenter;
  }

  public static void injectEventBus(HoroscopeFragment instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }
}
