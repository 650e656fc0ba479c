/*
 * Fills the injected fields of a StepStreetFragment from four providers, calling get() on each
 * once per injectMembers call. The base-class fields are set first through
 * GeneralBaseFragment_MembersInjector and BaseStepFragment_MembersInjector, then the fragment's
 * own mEventBus. Two RxBus providers exist because the fragment's mEventBus and the one set by
 * BaseStepFragment_MembersInjector are separate fields.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepStreetFragment_MembersInjector implements MembersInjector<StepStreetFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  /**
   * Supplies the fragment's own mEventBus; mEventBusProvider feeds the BaseStepFragment field
   * instead.
   */
  private final Provider<RxBus> mEventBusProvider2;

  public StepStreetFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> mEventBusProvider2) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.mEventBusProvider2 = mEventBusProvider2;
  }

  public static MembersInjector<StepStreetFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider, Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> mEventBusProvider2) {
    return new StepStreetFragment_MembersInjector(appBoyProvider, mEventBusProvider, mValidationPresenterProvider, mEventBusProvider2);
  }

  /**
   * Parent fields are set first and this class's field last, so the fragment's own bus is assigned
   * after the base ones.
   */
  @Override
  public void injectMembers(StepStreetFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, mValidationPresenterProvider.get());
    injectMEventBus(instance, mEventBusProvider2.get());
  }

  /**
   * Static so other injectors can set this field alone; it works because mEventBus is
   * package-visible and this class shares the fragment's package.
   */
  public static void injectMEventBus(StepStreetFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
