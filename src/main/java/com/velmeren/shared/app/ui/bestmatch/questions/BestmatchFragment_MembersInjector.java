/*
 * Completes an existing BestmatchFragment with three dependencies. The Appboy instance goes
 * through GeneralBaseFragment_MembersInjector, while the result fragment and view model are
 * written straight into fields by the two static helpers below. Those fields are read from this
 * class, so they cannot be private.
 */
package com.velmeren.shared.app.ui.bestmatch.questions;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel;
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestmatchFragment_MembersInjector implements MembersInjector<BestmatchFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BestmatchResultFragment> bestmatchResultFragmentProvider;

  /**
   * Whether this fragment and the result fragment it receives share one view model depends on the
   * providers' scope. BestmatchResultFragment_Factory asks its own view model provider separately.
   */
  private final Provider<BestmatchViewModel> bestmatchViewModelProvider;

  public BestmatchFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<BestmatchResultFragment> bestmatchResultFragmentProvider,
      Provider<BestmatchViewModel> bestmatchViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.bestmatchResultFragmentProvider = bestmatchResultFragmentProvider;
    this.bestmatchViewModelProvider = bestmatchViewModelProvider;
  }

  public static MembersInjector<BestmatchFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<BestmatchResultFragment> bestmatchResultFragmentProvider,
      Provider<BestmatchViewModel> bestmatchViewModelProvider) {
    return new BestmatchFragment_MembersInjector(appBoyProvider, bestmatchResultFragmentProvider, bestmatchViewModelProvider);
  }

  @Override
  public void injectMembers(BestmatchFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    // The result fragment comes from a provider, so if that provider is
    // BestmatchResultFragment_Factory, each injection receives a newly built and already injected
    // fragment.
    injectBestmatchResultFragment(instance, bestmatchResultFragmentProvider.get());
    injectBestmatchViewModel(instance, bestmatchViewModelProvider.get());
  }

  /**
   * This is a plain field write with no check, so a null from the provider is stored as is.
   */
  public static void injectBestmatchResultFragment(BestmatchFragment instance,
      BestmatchResultFragment bestmatchResultFragment) {
    instance.bestmatchResultFragment = bestmatchResultFragment;
  }

  /**
   * It is static so that code holding a view model can set the field without creating an injector.
   */
  public static void injectBestmatchViewModel(BestmatchFragment instance,
      BestmatchViewModel bestmatchViewModel) {
    instance.bestmatchViewModel = bestmatchViewModel;
  }
}
