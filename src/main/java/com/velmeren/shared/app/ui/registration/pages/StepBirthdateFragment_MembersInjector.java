/*
 * Fills a StepBirthdateFragment's injected fields from the four providers passed to create or the
 * constructor. injectMembers takes one value from each provider and assigns them base class first.
 * The Appboy field is set through GeneralBaseFragment's injector, then the event bus and
 * validation presenter through BaseStepFragment's injector, and last the fragment's own mEventBus.
 * Each call to injectMembers asks the providers again.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepBirthdateFragment_MembersInjector implements MembersInjector<StepBirthdateFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ValidationPresenters> mValidationPresenterProvider;

  private final Provider<RxBus> mEventBusProvider2;

  public StepBirthdateFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> mEventBusProvider2) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mValidationPresenterProvider = mValidationPresenterProvider;
    this.mEventBusProvider2 = mEventBusProvider2;
  }

  public static MembersInjector<StepBirthdateFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<ValidationPresenters> mValidationPresenterProvider,
      Provider<RxBus> mEventBusProvider2) {
    return new StepBirthdateFragment_MembersInjector(appBoyProvider, mEventBusProvider, mValidationPresenterProvider, mEventBusProvider2);
  }

  @Override
  public void injectMembers(StepBirthdateFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, mValidationPresenterProvider.get());
    // A second RxBus provider feeds this class's own mEventBus, a separate field from the one
    // BaseStepFragment's injector set above.
    injectMEventBus(instance, mEventBusProvider2.get());
  }

  /**
   * Writes the package-private field directly, which works because this helper is in the same
   * package as the fragment.
   */
  public static void injectMEventBus(StepBirthdateFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
