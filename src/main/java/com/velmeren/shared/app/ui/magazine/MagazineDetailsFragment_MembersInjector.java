/*
 * Sets the two injectable fields of a MagazineDetailsFragment that already exists. injectMembers
 * reads the Appboy and view model providers, assigning the first through the base-class injector
 * and the second through the static injectMagazineViewModel, which MagazineDetailsFragment_Factory
 * also calls.
 */
package com.velmeren.shared.app.ui.magazine;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineDetailsFragment_MembersInjector implements MembersInjector<MagazineDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MagazineViewModel> magazineViewModelProvider;

  public MagazineDetailsFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<MagazineViewModel> magazineViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.magazineViewModelProvider = magazineViewModelProvider;
  }

  public static MembersInjector<MagazineDetailsFragment> create(Provider<Appboy> appBoyProvider,
      Provider<MagazineViewModel> magazineViewModelProvider) {
    return new MagazineDetailsFragment_MembersInjector(appBoyProvider, magazineViewModelProvider);
  }

  @Override
  public void injectMembers(MagazineDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMagazineViewModel(instance, magazineViewModelProvider.get());
  }

  public static void injectMagazineViewModel(MagazineDetailsFragment instance,
      MagazineViewModel magazineViewModel) {
    // The field is written directly, so it must remain accessible from this package. A null view
    // model is stored without any check.
    instance.magazineViewModel = magazineViewModel;
  }
}
