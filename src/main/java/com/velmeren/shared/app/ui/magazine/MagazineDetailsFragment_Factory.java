/*
 * Builds a MagazineDetailsFragment with its two dependencies. get constructs a new fragment
 * through newInstance, then sets the base-class Appboy field through
 * GeneralBaseFragment_MembersInjector and the view model through
 * MagazineDetailsFragment_MembersInjector. Every get call reads both providers again and returns a
 * different fragment.
 */
package com.velmeren.shared.app.ui.magazine;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineDetailsFragment_Factory implements Factory<MagazineDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MagazineViewModel> magazineViewModelProvider;

  public MagazineDetailsFragment_Factory(Provider<Appboy> appBoyProvider,
      Provider<MagazineViewModel> magazineViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.magazineViewModelProvider = magazineViewModelProvider;
  }

  @Override
  public MagazineDetailsFragment get() {
    MagazineDetailsFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    MagazineDetailsFragment_MembersInjector.injectMagazineViewModel(instance, magazineViewModelProvider.get());
    return instance;
  }

  public static MagazineDetailsFragment_Factory create(Provider<Appboy> appBoyProvider,
      Provider<MagazineViewModel> magazineViewModelProvider) {
    return new MagazineDetailsFragment_Factory(appBoyProvider, magazineViewModelProvider);
  }

  /**
   * This only constructs the fragment; both injected fields stay unset until an injector sets
   * them.
   */
  public static MagazineDetailsFragment newInstance() {
    return new MagazineDetailsFragment();
  }
}
