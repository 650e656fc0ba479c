/*
 * Creates MainPresenter instances from seven providers, one for each constructor parameter. The
 * providers are stored by the constructor or by the static create. Each get asks every provider
 * for a value and passes the values to newInstance, which calls the MainPresenter constructor
 * directly. Whether two presenters share a dependency is decided by the providers, not here.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FacePositionUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * The providers are kept instead of their values, so each get fetches the dependencies again.
   */
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<FacePositionUseCase> facePositionUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Only stores the providers; no provider is called until get.
   */
  public MainPresenter_Factory(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<FacePositionUseCase> facePositionUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ILocalUser> localUserProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.facePositionUseCaseProvider = facePositionUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.localUserProvider = localUserProvider;
  }

  /**
   * Returns a new MainPresenter on every call. The seven provider calls run in parameter order,
   * velmerenApiRepoProvider first and localUserProvider last.
   */
  @Override
  public MainPresenter get() {
    return newInstance(
        velmerenApiRepoProvider.get(),
        facePositionUseCaseProvider.get(),
        expertListingsUseCaseProvider.get(),
        favoritesActionUseCaseProvider.get(),
        userUseCaseProvider.get(),
        loginUseCaseProvider.get(),
        localUserProvider.get());
  }

  /**
   * Static form of the constructor, taking the same seven providers in the same order.
   */
  public static MainPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<FacePositionUseCase> facePositionUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ILocalUser> localUserProvider) {
    return new MainPresenter_Factory(
        velmerenApiRepoProvider,
        facePositionUseCaseProvider,
        expertListingsUseCaseProvider,
        favoritesActionUseCaseProvider,
        userUseCaseProvider,
        loginUseCaseProvider,
        localUserProvider);
  }

  /**
   * Skips the providers, for callers that already hold all seven dependencies. The arguments go to
   * MainPresenter's constructor unchanged and in the same order.
   */
  public static MainPresenter newInstance(
      VelmerenApiRepo velmerenApiRepo,
      FacePositionUseCase facePositionUseCase,
      ExpertListingsUseCase expertListingsUseCase,
      FavoritesActionUseCase favoritesActionUseCase,
      UserUseCase userUseCase,
      LoginUseCase loginUseCase,
      ILocalUser localUser) {
    return new MainPresenter(
        velmerenApiRepo,
        facePositionUseCase,
        expertListingsUseCase,
        favoritesActionUseCase,
        userUseCase,
        loginUseCase,
        localUser);
  }
}
