/*
 * Fills StepAreaFragment's injected fields from four providers. The base-class fields are set
 * first through the parent injectors' static helpers, then the class's own mEventBus. Two separate
 * RxBus providers exist: one fills BaseStepFragment's bus field and the other fills
 * StepAreaFragment's own mEventBus.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepAreaFragment_MembersInjector implements MembersInjector<StepAreaFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  private final Provider<RxBus> fragmentEventBusProvider;

  public StepAreaFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> fragmentEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.fragmentEventBusProvider = fragmentEventBusProvider;
  }

  public static MembersInjector<StepAreaFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> fragmentEventBusProvider) {
    return new StepAreaFragment_MembersInjector(appBoyProvider, mEventBusProvider, mValidationPresenterProvider, fragmentEventBusProvider);
  }

  /**
   * Base-class fields are injected before the subclass field, each with a fresh get() from its
   * provider.
   */
  @Override
  public void injectMembers(StepAreaFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, mValidationPresenterProvider.get());
    injectMEventBus(instance, fragmentEventBusProvider.get());
  }

  /**
   * Writes the package-private mEventBus field directly, which works only because this class
   * shares the fragment's package.
   */
  public static void injectMEventBus(StepAreaFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
