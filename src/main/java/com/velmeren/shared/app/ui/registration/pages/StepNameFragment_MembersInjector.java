/*
 * Dagger members injector for StepNameFragment. injectMembers calls get() on each of its four
 * providers. It sets the inherited Appboy, BaseStepFragment event bus and validation presenter
 * first, then the event bus reached through the StepNameFragment type via injectMEventBus. The two
 * RxBus providers feed different assignments, so the two buses come from separate bindings.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepNameFragment_MembersInjector implements MembersInjector<StepNameFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  /**
   * Used only by injectMEventBus in injectMembers.
   */
  private final Provider<RxBus> eventBusProvider;

  public StepNameFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Wraps the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<StepNameFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    return new StepNameFragment_MembersInjector(
        appBoyProvider, mEventBusProvider, mValidationPresenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(StepNameFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(
        instance, mValidationPresenterProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so it can set the field on a StepNameFragment without an injector instance.
   */
  public static void injectMEventBus(StepNameFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
