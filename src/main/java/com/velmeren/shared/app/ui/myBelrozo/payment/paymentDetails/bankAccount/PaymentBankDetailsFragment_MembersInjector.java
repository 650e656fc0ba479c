/*
 * Fills the three injected members of an existing PaymentBankDetailsFragment. The base-class
 * Appboy member goes through GeneralBaseFragment_MembersInjector, and the view model and presenter
 * go through this class's own static setters. PaymentBankDetailsFragment_Factory.get() also calls
 * those static setters, so both paths write these fields the same way.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentBankDetailsFragment_MembersInjector implements MembersInjector<PaymentBankDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentBankAccountViewModel> paymentViewModelProvider;

  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  public PaymentBankDetailsFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentBankAccountViewModel> paymentViewModelProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.paymentViewModelProvider = paymentViewModelProvider;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  public static MembersInjector<PaymentBankDetailsFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentBankAccountViewModel> paymentViewModelProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    return new PaymentBankDetailsFragment_MembersInjector(appBoyProvider, paymentViewModelProvider, userProfilePresenterProvider);
  }

  @Override
  public void injectMembers(PaymentBankDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    // Each call requests a fresh value from each provider, and any earlier value in these two
    // fields is replaced.
    injectPaymentViewModel(instance, paymentViewModelProvider.get());
    injectUserProfilePresenter(instance, userProfilePresenterProvider.get());
  }

  /**
   * Writes the field directly, so paymentViewModel must stay visible to this package; making it
   * private would break this assignment.
   */
  public static void injectPaymentViewModel(PaymentBankDetailsFragment instance,
      PaymentBankAccountViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }

  public static void injectUserProfilePresenter(PaymentBankDetailsFragment instance,
      UserProfilePresenter userProfilePresenter) {
    instance.userProfilePresenter = userProfilePresenter;
  }
}
