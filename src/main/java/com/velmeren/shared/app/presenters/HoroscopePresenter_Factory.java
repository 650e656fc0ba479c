/*
 * A Dagger Factory that builds a HoroscopePresenter from a local user, a horoscope API repo and a
 * user use case, each taken from its own provider on every get() call. Unlike the factories here
 * that fill inherited fields, it only calls the constructor.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoroscopePresenter_Factory implements Factory<HoroscopePresenter> {
  private final Provider<ILocalUser> localUserProvider;

  private final Provider<VelmerenHoroscopeApiRepo> horoscopeApiRepoProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public HoroscopePresenter_Factory(
      Provider<ILocalUser> localUserProvider,
      Provider<VelmerenHoroscopeApiRepo> horoscopeApiRepoProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.localUserProvider = localUserProvider;
    this.horoscopeApiRepoProvider = horoscopeApiRepoProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public HoroscopePresenter get() {
    // Providers are resolved left to right in the constructor's parameter order, and a provider
    // that throws means no presenter is built.
    return newInstance(localUserProvider.get(), horoscopeApiRepoProvider.get(), userUseCaseProvider.get());
  }

  public static HoroscopePresenter_Factory create(
      Provider<ILocalUser> localUserProvider,
      Provider<VelmerenHoroscopeApiRepo> horoscopeApiRepoProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new HoroscopePresenter_Factory(localUserProvider, horoscopeApiRepoProvider, userUseCaseProvider);
  }

  /**
   * Builds the presenter directly from ready values, skipping the providers.
   */
  public static HoroscopePresenter newInstance(ILocalUser localUser,
      VelmerenHoroscopeApiRepo horoscopeApiRepo, UserUseCase userUseCase) {
    return new HoroscopePresenter(localUser, horoscopeApiRepo, userUseCase);
  }
}
