/*
 * Fills the appBoy, viewModel and eventBus fields of a PaymentCardDetailsFragment that already
 * exists. Each injectMembers call draws one value from each stored provider. Its static setters
 * are also what PaymentCardDetailsFragment_Factory calls after it constructs a fragment, so
 * renaming a field means changing both classes.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardDetailsFragment_MembersInjector implements MembersInjector<PaymentCardDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentCreditCardViewModel> viewModelProvider;

  private final Provider<RxBus> eventBusProvider;

  public PaymentCardDetailsFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentCreditCardViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PaymentCardDetailsFragment> create(Provider<Appboy> appBoyProvider,
      Provider<PaymentCreditCardViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider) {
    return new PaymentCardDetailsFragment_MembersInjector(appBoyProvider, viewModelProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(PaymentCardDetailsFragment instance) {
    // The base-class field is set first, then the fragment's own fields. Every provider is queried
    // again on each call, so whether repeated injections share objects depends on how those
    // providers are bound.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must stay visible to this package. Whatever value is
   * passed, null included, is stored without a check.
   */
  public static void injectViewModel(PaymentCardDetailsFragment instance,
      PaymentCreditCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEventBus(PaymentCardDetailsFragment instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }
}
