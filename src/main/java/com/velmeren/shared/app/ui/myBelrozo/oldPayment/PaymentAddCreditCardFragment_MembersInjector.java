/*
 * Supplies a PaymentAddCreditCardFragment with its Appboy reference and its
 * PaymentAddCreditCardPresenter, both taken from providers at injection time. The Appboy field is
 * filled first through the base-fragment injector, then the presenter field declared on this
 * fragment.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.PaymentAddCreditCardPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentAddCreditCardFragment_MembersInjector implements MembersInjector<PaymentAddCreditCardFragment> {
  private final Provider<Appboy> appBoyProvider;

  /**
   * Queried once per injectMembers call; each fragment gets whatever instance the binding returns
   * at that moment.
   */
  private final Provider<PaymentAddCreditCardPresenter> mPaymentAddCreditCardPresenterProvider;

  public PaymentAddCreditCardFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PaymentAddCreditCardPresenter> mPaymentAddCreditCardPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPaymentAddCreditCardPresenterProvider = mPaymentAddCreditCardPresenterProvider;
  }

  public static MembersInjector<PaymentAddCreditCardFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentAddCreditCardPresenter> mPaymentAddCreditCardPresenterProvider) {
    return new PaymentAddCreditCardFragment_MembersInjector(appBoyProvider, mPaymentAddCreditCardPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentAddCreditCardFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMPaymentAddCreditCardPresenter(instance, mPaymentAddCreditCardPresenterProvider.get());
  }

  /**
   * Static setter for the presenter field alone, usable for manual wiring. The field must be
   * non-private for this same-package assignment to compile.
   */
  public static void injectMPaymentAddCreditCardPresenter(
      PaymentAddCreditCardFragment instance,
      PaymentAddCreditCardPresenter mPaymentAddCreditCardPresenter) {
    instance.mPaymentAddCreditCardPresenter = mPaymentAddCreditCardPresenter;
  }
}
