/*
 * Supplies QuoteOfTheDayPresenter instances to Dagger from a single horoscope API repository
 * provider. Each get resolves the provider and hands the result to newInstance.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteOfTheDayPresenter_Factory implements Factory<QuoteOfTheDayPresenter> {
  private final Provider<VelmerenHoroscopeApiRepo> mVelmerenHoroscopeApiRepoProvider;

  public QuoteOfTheDayPresenter_Factory(
      Provider<VelmerenHoroscopeApiRepo> mVelmerenHoroscopeApiRepoProvider) {
    this.mVelmerenHoroscopeApiRepoProvider = mVelmerenHoroscopeApiRepoProvider;
  }

  @Override
  public QuoteOfTheDayPresenter get() {
    // The provider is resolved on every call rather than once in the constructor.
    return newInstance(mVelmerenHoroscopeApiRepoProvider.get());
  }

  public static QuoteOfTheDayPresenter_Factory create(
      Provider<VelmerenHoroscopeApiRepo> mVelmerenHoroscopeApiRepoProvider) {
    return new QuoteOfTheDayPresenter_Factory(mVelmerenHoroscopeApiRepoProvider);
  }

  public static QuoteOfTheDayPresenter newInstance(VelmerenHoroscopeApiRepo velmerenHoroscopeApiRepo) {
    return new QuoteOfTheDayPresenter(velmerenHoroscopeApiRepo);
  }
}
