/*
 * Dagger members injector for StepGenderFragment that resolves each of four providers with get()
 * inside injectMembers. Inherited members are filled first through the GeneralBaseFragment and
 * BaseStepFragment injectors. The last step assigns the mEventBus field that StepGenderFragment
 * declares itself, which its onNext sends on. The base-class bus and this class's bus come from
 * separate providers, mEventBusProvider and eventBusProvider.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepGenderFragment_MembersInjector implements MembersInjector<StepGenderFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  /**
   * Only source of the StepGenderFragment-level bus used by onNext.
   */
  private final Provider<RxBus> eventBusProvider;

  public StepGenderFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StepGenderFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    return new StepGenderFragment_MembersInjector(
        appBoyProvider, mEventBusProvider, mValidationPresenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(StepGenderFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(
        instance, mValidationPresenterProvider.get());
    // Runs after the BaseStepFragment bus is set and writes the field declared in
    // StepGenderFragment, as resolved through that static type.
    injectMEventBus(instance, eventBusProvider.get());
  }

  /**
   * Public and static, so it can set the field on any StepGenderFragment without building an
   * injector.
   */
  public static void injectMEventBus(StepGenderFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
