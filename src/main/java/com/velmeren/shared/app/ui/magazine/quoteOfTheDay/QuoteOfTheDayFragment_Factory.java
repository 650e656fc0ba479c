/*
 * Builds QuoteOfTheDayFragment instances with both injectable fields set. get() creates a bare
 * fragment, then assigns the inherited Appboy field and the presenter field through the static
 * injector methods. These are the same setters the members injector uses.
 */
package com.velmeren.shared.app.ui.magazine.quoteOfTheDay;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.QuoteOfTheDayPresenter;
import com.appboy.Appboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteOfTheDayFragment_Factory implements Factory<QuoteOfTheDayFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QuoteOfTheDayPresenter> mQuoteOfTheDayPresenterProvider;

  public QuoteOfTheDayFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<QuoteOfTheDayPresenter> mQuoteOfTheDayPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQuoteOfTheDayPresenterProvider = mQuoteOfTheDayPresenterProvider;
  }

  /**
   * Each call makes a new fragment and reads each provider once. Values are fetched here, not in
   * the constructor.
   */
  @Override
  public QuoteOfTheDayFragment get() {
    QuoteOfTheDayFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    QuoteOfTheDayFragment_MembersInjector.injectMQuoteOfTheDayPresenter(
        instance, mQuoteOfTheDayPresenterProvider.get());
    return instance;
  }

  public static QuoteOfTheDayFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<QuoteOfTheDayPresenter> mQuoteOfTheDayPresenterProvider) {
    return new QuoteOfTheDayFragment_Factory(appBoyProvider, mQuoteOfTheDayPresenterProvider);
  }

  /**
   * Constructs the fragment only, leaving the Appboy and presenter fields unset.
   */
  public static QuoteOfTheDayFragment newInstance() {
    return new QuoteOfTheDayFragment();
  }
}
