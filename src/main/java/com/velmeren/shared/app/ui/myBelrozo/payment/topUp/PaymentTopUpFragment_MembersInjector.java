/*
 * Supplies a PaymentTopUpFragment with its Appboy instance, PaymentExtrasViewModel, RxBus and
 * logger, each pulled from a provider when injectMembers runs. The Appboy field belongs to the
 * general base fragment and is set through that class's injector, while the other three are
 * written directly by the static helpers here.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.logger.Loggerx;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTopUpFragment_MembersInjector implements MembersInjector<PaymentTopUpFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PaymentExtrasViewModel> viewModelProvider;

  private final Provider<RxBus> eventBusProvider;

  private final Provider<Loggerx> loggerProvider;

  public PaymentTopUpFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PaymentExtrasViewModel> viewModelProvider, Provider<RxBus> eventBusProvider,
      Provider<Loggerx> loggerProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PaymentTopUpFragment> create(
      Provider<Appboy> appBoyProvider, Provider<PaymentExtrasViewModel> viewModelProvider,
      Provider<RxBus> eventBusProvider, Provider<Loggerx> loggerProvider) {
    return new PaymentTopUpFragment_MembersInjector(appBoyProvider, viewModelProvider, eventBusProvider, loggerProvider);
  }

  @Override
  public void injectMembers(PaymentTopUpFragment instance) {
    // Follows the class hierarchy, base field first; no returned value is checked for null before
    // it is assigned.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * These helpers let code that already holds a view model, bus or logger set one field without a
   * full injection pass.
   */
  public static void injectViewModel(PaymentTopUpFragment instance,
      PaymentExtrasViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEventBus(PaymentTopUpFragment instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLogger(PaymentTopUpFragment instance, Loggerx logger) {
    instance.logger = logger;
  }
}
