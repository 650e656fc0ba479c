/*
 * Sets the injected fields of a StepPhoneFragment from four providers, taking one value from each
 * on every injectMembers call. The base fragment and base step injectors fill the fields they
 * handle first, and the fragment's own mEventBus is set last from its separate RxBus provider.
 * create only wraps the constructor and keeps the providers in the same order.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepPhoneFragment_MembersInjector implements MembersInjector<StepPhoneFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  private final Provider<RxBus> mStepEventBusProvider;

  public StepPhoneFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> mStepEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.mStepEventBusProvider = mStepEventBusProvider;
  }

  public static MembersInjector<StepPhoneFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> mStepEventBusProvider) {
    return new StepPhoneFragment_MembersInjector(
        appBoyProvider, mEventBusProvider, mValidationPresenterProvider, mStepEventBusProvider);
  }

  @Override
  public void injectMembers(StepPhoneFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(
        instance, mValidationPresenterProvider.get());
    // Uses a different RxBus provider from the base call above, so the base step field and this
    // class's mEventBus can hold different buses.
    injectMEventBus(instance, mStepEventBusProvider.get());
  }

  /**
   * Assigns the field directly, so mEventBus must stay visible within the package.
   */
  public static void injectMEventBus(StepPhoneFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
