/*
 * Fills the injectable fields of a PaymentMethodsFragment from three Dagger providers. The Appboy
 * instance goes through the general base fragment's injector, and the bank account and credit card
 * view models are assigned directly by the static helpers here. Each injectMembers call asks every
 * provider for a value, so whether the fragment gets a new or a shared view model depends on how
 * those providers are bound.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankAccountViewModel;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCreditCardViewModel;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentBankAccountViewModel> bankAccountViewModelProvider;

  private final Provider<PaymentCreditCardViewModel> cardViewModelProvider;

  public PaymentMethodsFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PaymentBankAccountViewModel> bankAccountViewModelProvider,
      Provider<PaymentCreditCardViewModel> cardViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.bankAccountViewModelProvider = bankAccountViewModelProvider;
    this.cardViewModelProvider = cardViewModelProvider;
  }

  public static MembersInjector<PaymentMethodsFragment> create(Provider<Appboy> appBoyProvider,
      Provider<PaymentBankAccountViewModel> bankAccountViewModelProvider,
      Provider<PaymentCreditCardViewModel> cardViewModelProvider) {
    return new PaymentMethodsFragment_MembersInjector(appBoyProvider, bankAccountViewModelProvider, cardViewModelProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    // The base-class field is set before the subclass fields, and each get() runs at injection
    // time, not when the injector is created.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectBankAccountViewModel(instance, bankAccountViewModelProvider.get());
    injectCardViewModel(instance, cardViewModelProvider.get());
  }

  /**
   * Static so a component can set this one field without building an injector; it writes the field
   * directly, so that field must be visible from this package.
   */
  public static void injectBankAccountViewModel(PaymentMethodsFragment instance,
      PaymentBankAccountViewModel bankAccountViewModel) {
    instance.bankAccountViewModel = bankAccountViewModel;
  }

  public static void injectCardViewModel(PaymentMethodsFragment instance,
      PaymentCreditCardViewModel cardViewModel) {
    instance.cardViewModel = cardViewModel;
  }
}
