/*
 * Fills the injected fields of a BalanceFragment that already exists. injectMembers takes one
 * Appboy from its provider and passes it to the base fragment's injector. It then takes a
 * BalanceViewModel and writes it straight into the fragment's viewModel field.
 */
package com.velmeren.shared.app.ui.balanceFragment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceFragment_MembersInjector implements MembersInjector<BalanceFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BalanceViewModel> viewModelProvider;

  public BalanceFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<BalanceViewModel> viewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BalanceFragment> create(Provider<Appboy> appBoyProvider,
      Provider<BalanceViewModel> viewModelProvider) {
    return new BalanceFragment_MembersInjector(appBoyProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BalanceFragment instance) {
    // Each get() asks the provider afresh, so whether fragments share an instance depends only on
    // how that provider is scoped.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BalanceFragment instance, BalanceViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
