/*
 * Fills the injectable fields of a PaymentSelectionFragment from two providers. injectMembers sets
 * the Appboy field through the base-fragment injector first, then the payment-type presenter
 * field. Each call takes a value from its provider, so whether fragments share a presenter depends
 * on how that provider is bound.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.PaymentChangeCurrentTypePresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSelectionFragment_MembersInjector implements MembersInjector<PaymentSelectionFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentChangeCurrentTypePresenter> mPaymentChangeCurrentTypePresenterProvider;

  public PaymentSelectionFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PaymentChangeCurrentTypePresenter> mPaymentChangeCurrentTypePresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPaymentChangeCurrentTypePresenterProvider = mPaymentChangeCurrentTypePresenterProvider;
  }

  public static MembersInjector<PaymentSelectionFragment> create(Provider<Appboy> appBoyProvider,
      Provider<PaymentChangeCurrentTypePresenter> mPaymentChangeCurrentTypePresenterProvider) {
    return new PaymentSelectionFragment_MembersInjector(appBoyProvider, mPaymentChangeCurrentTypePresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSelectionFragment instance) {
    // The base-class field is set before this class's own field, following the inheritance order.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMPaymentChangeCurrentTypePresenter(instance, mPaymentChangeCurrentTypePresenterProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance; the value is stored as
   * given.
   */
  public static void injectMPaymentChangeCurrentTypePresenter(PaymentSelectionFragment instance,
      PaymentChangeCurrentTypePresenter mPaymentChangeCurrentTypePresenter) {
    instance.mPaymentChangeCurrentTypePresenter = mPaymentChangeCurrentTypePresenter;
  }
}
