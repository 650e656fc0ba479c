/*
 * Dagger members injector for StepPasswordFragment, built from six providers. injectMembers calls
 * get() on each one. The three base-class members come first through the GeneralBaseFragment and
 * BaseStepFragment injectors. Then the fragment's registration view model, local user and event
 * bus are set through the static helpers below. This event bus goes to a field named eventBus and
 * is fed by a provider separate from the one behind the BaseStepFragment bus.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.velmeren.shared.app.ui.registration.RegistrationViewModel;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepPasswordFragment_MembersInjector implements MembersInjector<StepPasswordFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  private final Provider<RegistrationViewModel> regViewModelProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Separate from mEventBusProvider; it fills the fragment's eventBus field, not the
   * BaseStepFragment one.
   */
  private final Provider<RxBus> eventBusProvider;

  public StepPasswordFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RegistrationViewModel> regViewModelProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.regViewModelProvider = regViewModelProvider;
    this.localUserProvider = localUserProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StepPasswordFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RegistrationViewModel> regViewModelProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<RxBus> eventBusProvider) {
    // Argument order must match the constructor: Appboy, base bus, validation presenter, view
    // model, local user, own bus. The two RxBus providers share a type, so swapping them would
    // still compile.
    return new StepPasswordFragment_MembersInjector(appBoyProvider, mEventBusProvider, mValidationPresenterProvider, regViewModelProvider, localUserProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(StepPasswordFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, mValidationPresenterProvider.get());
    // Fragment-specific members are set after the inherited ones, in view model, local user, bus
    // order.
    injectRegViewModel(instance, regViewModelProvider.get());
    injectLocalUser(instance, localUserProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * These static setters let each dependency be assigned on its own, without an injector instance.
   */
  public static void injectRegViewModel(StepPasswordFragment instance, RegistrationViewModel regViewModel) {
    instance.regViewModel = regViewModel;
  }

  public static void injectLocalUser(StepPasswordFragment instance, ILocalUser localUser) {
    instance.localUser = localUser;
  }

  public static void injectEventBus(StepPasswordFragment instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }
}
