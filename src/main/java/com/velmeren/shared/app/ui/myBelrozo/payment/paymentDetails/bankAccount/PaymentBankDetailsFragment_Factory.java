/*
 * Creates PaymentBankDetailsFragment objects. get() builds the fragment with its no-argument
 * constructor and sets the Appboy member through GeneralBaseFragment_MembersInjector. It then sets
 * the payment view model and user profile presenter through
 * PaymentBankDetailsFragment_MembersInjector's static setters. Each get() asks each of the three
 * providers once, so the fragment's view model is whatever paymentViewModelProvider yields at that
 * moment.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter;
import com.appboy.Appboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentBankDetailsFragment_Factory implements Factory<PaymentBankDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentBankAccountViewModel> paymentViewModelProvider;

  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  public PaymentBankDetailsFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentBankAccountViewModel> paymentViewModelProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.paymentViewModelProvider = paymentViewModelProvider;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  @Override
  public PaymentBankDetailsFragment get() {
    // The constructor takes nothing, so every dependency reaches the fragment only through the
    // member assignments that follow.
    PaymentBankDetailsFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    PaymentBankDetailsFragment_MembersInjector.injectPaymentViewModel(
        instance, paymentViewModelProvider.get());
    PaymentBankDetailsFragment_MembersInjector.injectUserProfilePresenter(
        instance, userProfilePresenterProvider.get());
    return instance;
  }

  public static PaymentBankDetailsFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentBankAccountViewModel> paymentViewModelProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    return new PaymentBankDetailsFragment_Factory(appBoyProvider, paymentViewModelProvider, userProfilePresenterProvider);
  }

  /**
   * Returns a bare fragment with no members set.
   */
  public static PaymentBankDetailsFragment newInstance() {
    return new PaymentBankDetailsFragment();
  }
}
