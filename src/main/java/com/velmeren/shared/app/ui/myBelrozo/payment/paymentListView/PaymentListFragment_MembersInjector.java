/*
 * Fills the appBoy, viewModel and eventBus fields of an existing PaymentListFragment, using one
 * value from each stored provider on every injectMembers call. The base-class field goes through
 * GeneralBaseFragment_MembersInjector and the fragment's own fields through its static setters.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentListFragment_MembersInjector implements MembersInjector<PaymentListFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentListViewModel> viewModelProvider;

  private final Provider<RxBus> eventBusProvider;

  public PaymentListFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<PaymentListViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PaymentListFragment> create(Provider<Appboy> appBoyProvider,
      Provider<PaymentListViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider) {
    return new PaymentListFragment_MembersInjector(appBoyProvider, viewModelProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(PaymentListFragment instance) {
    // The base-class field is set first. A provider that throws leaves the fields after it unset.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * A direct field write, so viewModel must stay reachable from this package, and null is stored
   * as given. Because the setter is static, other code can set this one field without building an
   * injector.
   */
  public static void injectViewModel(PaymentListFragment instance, PaymentListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEventBus(PaymentListFragment instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }
}
