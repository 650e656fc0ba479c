/*
 * Injects a PaymentAddDebitCardFragment with an Appboy reference and a
 * PaymentAddDebitCardPresenter. The Appboy reference is set through the shared base-fragment
 * injector, and the presenter is stored in the fragment's own field. The providers are captured by
 * the constructor or create and read each time injectMembers runs.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.PaymentAddDebitCardPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentAddDebitCardFragment_MembersInjector implements MembersInjector<PaymentAddDebitCardFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentAddDebitCardPresenter> mAddDebitCardPresenterProvider;

  public PaymentAddDebitCardFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PaymentAddDebitCardPresenter> mAddDebitCardPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mAddDebitCardPresenterProvider = mAddDebitCardPresenterProvider;
  }

  public static MembersInjector<PaymentAddDebitCardFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentAddDebitCardPresenter> mAddDebitCardPresenterProvider) {
    return new PaymentAddDebitCardFragment_MembersInjector(appBoyProvider, mAddDebitCardPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentAddDebitCardFragment instance) {
    // The base field is set first, then the presenter. Neither write checks for null, so a
    // provider returning null leaves that field null.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMAddDebitCardPresenter(instance, mAddDebitCardPresenterProvider.get());
  }

  /**
   * Lets callers assign the presenter without a provider, for example when building the fragment
   * by hand.
   */
  public static void injectMAddDebitCardPresenter(PaymentAddDebitCardFragment instance,
      PaymentAddDebitCardPresenter mAddDebitCardPresenter) {
    instance.mAddDebitCardPresenter = mAddDebitCardPresenter;
  }
}
