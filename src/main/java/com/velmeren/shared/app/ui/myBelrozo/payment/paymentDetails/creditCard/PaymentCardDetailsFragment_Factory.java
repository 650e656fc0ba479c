/*
 * Builds PaymentCardDetailsFragment objects. The three providers are stored when the factory is
 * made. Each get() call creates a new fragment with the no-argument constructor. It then fills the
 * fragment's fields through the static setters of GeneralBaseFragment_MembersInjector and
 * PaymentCardDetailsFragment_MembersInjector.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCardDetailsFragment_Factory implements Factory<PaymentCardDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentCreditCardViewModel> viewModelProvider;

  private final Provider<RxBus> eventBusProvider;

  public PaymentCardDetailsFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentCreditCardViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentCardDetailsFragment get() {
    // Fields are set only after the constructor returns, so the constructor cannot rely on appBoy,
    // viewModel or eventBus. The base-class field is filled before the fragment's own fields, the
    // same order that injectMembers uses.
    PaymentCardDetailsFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    PaymentCardDetailsFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    PaymentCardDetailsFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  public static PaymentCardDetailsFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentCreditCardViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider) {
    return new PaymentCardDetailsFragment_Factory(appBoyProvider, viewModelProvider, eventBusProvider);
  }

  /**
   * Static, so callers can create a bare fragment without a factory object. No fields are set on
   * the result.
   */
  public static PaymentCardDetailsFragment newInstance() {
    return new PaymentCardDetailsFragment();
  }
}
