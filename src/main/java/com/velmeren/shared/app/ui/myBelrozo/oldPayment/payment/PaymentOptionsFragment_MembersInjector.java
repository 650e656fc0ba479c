/*
 * Fills the injectable fields of a PaymentOptionsFragment from two providers. injectMembers sets
 * the Appboy field through the base-fragment injector, then the payment-options presenter field.
 * Each call takes a value from its provider, so whether the presenter is new or shared depends on
 * that provider's binding.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.PaymentOptionsPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsFragment_MembersInjector implements MembersInjector<PaymentOptionsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentOptionsPresenter> mPaymentOptionsPresenterProvider;

  public PaymentOptionsFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PaymentOptionsPresenter> mPaymentOptionsPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPaymentOptionsPresenterProvider = mPaymentOptionsPresenterProvider;
  }

  public static MembersInjector<PaymentOptionsFragment> create(Provider<Appboy> appBoyProvider,
      Provider<PaymentOptionsPresenter> mPaymentOptionsPresenterProvider) {
    return new PaymentOptionsFragment_MembersInjector(appBoyProvider, mPaymentOptionsPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsFragment instance) {
    // The base-class field is set before this class's own presenter field.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMPaymentOptionsPresenter(instance, mPaymentOptionsPresenterProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance; the value is stored exactly
   * as given.
   */
  public static void injectMPaymentOptionsPresenter(PaymentOptionsFragment instance,
      PaymentOptionsPresenter mPaymentOptionsPresenter) {
    instance.mPaymentOptionsPresenter = mPaymentOptionsPresenter;
  }
}
