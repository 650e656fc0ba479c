/*
 * Fills the injectable fields of a MagazineCenterFragment that already exists. injectMembers asks
 * each of the three providers for a value and hands it to a setter; the Appboy field belongs to
 * the base class and goes through that class's own injector. The static setters here write the
 * fragment's fields directly and are also what MagazineCenterFragment_Factory calls after
 * constructing an instance.
 */
package com.velmeren.shared.app.ui.magazine;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineCenterFragment_MembersInjector implements MembersInjector<MagazineCenterFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MagazineViewModel> magazineViewModelProvider;

  private final Provider<QuoteOfTheDayFragment> quoteOfTheDayFragmentProvider;

  public MagazineCenterFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<MagazineViewModel> magazineViewModelProvider,
      Provider<QuoteOfTheDayFragment> quoteOfTheDayFragmentProvider) {
    this.appBoyProvider = appBoyProvider;
    this.magazineViewModelProvider = magazineViewModelProvider;
    this.quoteOfTheDayFragmentProvider = quoteOfTheDayFragmentProvider;
  }

  public static MembersInjector<MagazineCenterFragment> create(Provider<Appboy> appBoyProvider,
      Provider<MagazineViewModel> magazineViewModelProvider,
      Provider<QuoteOfTheDayFragment> quoteOfTheDayFragmentProvider) {
    return new MagazineCenterFragment_MembersInjector(appBoyProvider, magazineViewModelProvider, quoteOfTheDayFragmentProvider);
  }

  @Override
  public void injectMembers(MagazineCenterFragment instance) {
    // The order matches MagazineCenterFragment_Factory.get: inherited Appboy field, then view
    // model, then quote fragment.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMagazineViewModel(instance, magazineViewModelProvider.get());
    injectQuoteOfTheDayFragment(instance, quoteOfTheDayFragmentProvider.get());
  }

  public static void injectMagazineViewModel(MagazineCenterFragment instance,
      MagazineViewModel magazineViewModel) {
    // This is a direct field write, so magazineViewModel must stay non-private and visible within
    // this package for this to compile. A null argument is stored as is.
    instance.magazineViewModel = magazineViewModel;
  }

  public static void injectQuoteOfTheDayFragment(MagazineCenterFragment instance,
      QuoteOfTheDayFragment quoteOfTheDayFragment) {
    instance.quoteOfTheDayFragment = quoteOfTheDayFragment;
  }
}
