/*
 * Sets the two injected members of an existing TransactionsFragment: the Appboy instance through
 * GeneralBaseFragment_MembersInjector, and the TransactionsViewModel by writing the field directly
 * in injectViewModel.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector
    implements MembersInjector<TransactionsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<TransactionsViewModel> viewModelProvider;

  public TransactionsFragment_MembersInjector(
      Provider<Appboy> appBoyProvider, Provider<TransactionsViewModel> viewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransactionsFragment> create(
      Provider<Appboy> appBoyProvider, Provider<TransactionsViewModel> viewModelProvider) {
    return new TransactionsFragment_MembersInjector(appBoyProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field without any check, so whatever is passed, null included, is stored; it
   * relies on package access to TransactionsFragment.viewModel.
   */
  public static void injectViewModel(
      TransactionsFragment instance, TransactionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
