/*
 * Dagger members injector that fills the injected fields of a StepEmailFragment from four
 * providers. injectMembers calls get() on every provider. It first sets the inherited members
 * through the GeneralBaseFragment and BaseStepFragment injectors, then the event bus reached
 * through the StepEmailFragment type. Two separate RxBus providers are kept because those two
 * assignments target different fields.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepEmailFragment_MembersInjector implements MembersInjector<StepEmailFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  /**
   * Feeds only injectMEventBus below, not the BaseStepFragment event bus, which comes from
   * mEventBusProvider.
   */
  private final Provider<RxBus> eventBusProvider;

  public StepEmailFragment_MembersInjector(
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
   * Builds an injector around the given providers without calling get(), so dependencies are
   * resolved only when injectMembers runs.
   */
  public static MembersInjector<StepEmailFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> eventBusProvider) {
    return new StepEmailFragment_MembersInjector(
        appBoyProvider, mEventBusProvider, mValidationPresenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(StepEmailFragment instance) {
    // Inherited members go first: Appboy from the top base class, then BaseStepFragment's bus and
    // validation presenter, and the subclass's own bus last.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(
        instance, mValidationPresenterProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  public static void injectMEventBus(StepEmailFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
