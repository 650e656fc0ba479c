/*
 * Creates a BestmatchResultFragment with its no-argument constructor and then sets its Appboy
 * instance, view model and list adapter. It reuses the static setters of
 * GeneralBaseFragment_MembersInjector and BestmatchResultFragment_MembersInjector, so the field
 * writes are defined in one place. Each get() returns a separate fragment.
 */
package com.velmeren.shared.app.ui.bestmatch.result;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter;
import com.appboy.Appboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestmatchResultFragment_Factory implements Factory<BestmatchResultFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BestmatchViewModel> bestmatchViewModelProvider;

  private final Provider<ExpertListViewAdapter> listAdapterProvider;

  public BestmatchResultFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<BestmatchViewModel> bestmatchViewModelProvider,
      Provider<ExpertListViewAdapter> listAdapterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.bestmatchViewModelProvider = bestmatchViewModelProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  @Override
  public BestmatchResultFragment get() {
    // The fragment is built empty, so none of the three dependencies are available while its
    // constructor runs.
    BestmatchResultFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    // The view model is fetched from a provider on each call. Whether it is shared with other
    // screens is decided by that provider, not here.
    BestmatchResultFragment_MembersInjector.injectBestmatchViewModel(instance, bestmatchViewModelProvider.get());
    BestmatchResultFragment_MembersInjector.injectListAdapter(instance, listAdapterProvider.get());
    return instance;
  }

  public static BestmatchResultFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<BestmatchViewModel> bestmatchViewModelProvider,
      Provider<ExpertListViewAdapter> listAdapterProvider) {
    return new BestmatchResultFragment_Factory(appBoyProvider, bestmatchViewModelProvider, listAdapterProvider);
  }

  /**
   * Returns a fragment on which no dependency has been set.
   */
  public static BestmatchResultFragment newInstance() {
    return new BestmatchResultFragment();
  }
}
