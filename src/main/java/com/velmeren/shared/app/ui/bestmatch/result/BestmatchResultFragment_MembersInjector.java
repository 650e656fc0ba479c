/*
 * Hands Appboy, the view model and the list adapter to an existing BestmatchResultFragment. Its
 * static setters are also called by BestmatchResultFragment_Factory.get(), so renaming either
 * field means changing only those setters. Injection runs in the same order as in the factory.
 */
package com.velmeren.shared.app.ui.bestmatch.result;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestmatchResultFragment_MembersInjector implements MembersInjector<BestmatchResultFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BestmatchViewModel> bestmatchViewModelProvider;

  private final Provider<ExpertListViewAdapter> listAdapterProvider;

  /**
   * Stores the three providers; none of them is called until injectMembers runs.
   */
  public BestmatchResultFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<BestmatchViewModel> bestmatchViewModelProvider,
      Provider<ExpertListViewAdapter> listAdapterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.bestmatchViewModelProvider = bestmatchViewModelProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  public static MembersInjector<BestmatchResultFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<BestmatchViewModel> bestmatchViewModelProvider,
      Provider<ExpertListViewAdapter> listAdapterProvider) {
    return new BestmatchResultFragment_MembersInjector(appBoyProvider, bestmatchViewModelProvider, listAdapterProvider);
  }

  /**
   * Each call asks all three providers again and passes the results to the setters, starting with
   * the base-fragment Appboy value.
   */
  @Override
  public void injectMembers(BestmatchResultFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectBestmatchViewModel(instance, bestmatchViewModelProvider.get());
    injectListAdapter(instance, listAdapterProvider.get());
  }

  /**
   * This is a direct field write with no null check, and BestmatchResultFragment_Factory relies on
   * it as well.
   */
  public static void injectBestmatchViewModel(BestmatchResultFragment instance,
      BestmatchViewModel bestmatchViewModel) {
    instance.bestmatchViewModel = bestmatchViewModel;
  }

  /**
   * The adapter from the provider is stored unchanged; a null from the provider is stored too.
   */
  public static void injectListAdapter(BestmatchResultFragment instance,
      ExpertListViewAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }
}
