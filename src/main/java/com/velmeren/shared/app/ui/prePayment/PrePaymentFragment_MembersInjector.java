/*
 * Fills the injected fields of a PrePaymentFragment from three providers. The Appboy instance is
 * set through the base-fragment injector. The view model and event bus are set by the two static
 * helpers below.
 */
package com.velmeren.shared.app.ui.prePayment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrePaymentFragment_MembersInjector implements MembersInjector<PrePaymentFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PrePaymentViewModel> viewModelProvider;

  private final Provider<RxBus> eventBusProvider;

  public PrePaymentFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<PrePaymentViewModel> viewModelProvider, Provider<RxBus> eventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PrePaymentFragment> create(Provider<Appboy> appBoyProvider,
      Provider<PrePaymentViewModel> viewModelProvider, Provider<RxBus> eventBusProvider) {
    return new PrePaymentFragment_MembersInjector(appBoyProvider, viewModelProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(PrePaymentFragment instance) {
    // The base-class field is set first. Each provider's get() is called once per injectMembers
    // call, so whether fragments share a view model depends on how that provider is bound.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * It is static so a component or another injector can set the field without building an
   * injector. It assigns the field directly, so the field must stay visible to this package.
   */
  public static void injectViewModel(PrePaymentFragment instance, PrePaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEventBus(PrePaymentFragment instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }
}
