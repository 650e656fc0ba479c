/*
 * Fills the dependency fields of a FavoritesTopFragment from five providers that are stored at
 * construction. Each injectMembers call draws one value from every provider. The Appboy value goes
 * through the base fragment's injector. The presenter, API repo, favorites use case and event bus
 * are then assigned through this class's static inject methods. Those static methods can also be
 * called on their own to set a single field on an existing instance.
 */
package com.velmeren.shared.app.ui.favorites.topWidget;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesTopFragment_MembersInjector implements MembersInjector<FavoritesTopFragment> {
  /**
   * Consulted once per injectMembers call; whether it hands back a shared or a fresh object
   * depends on the provider's own binding.
   */
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ContractFavoritesTop.FavoritesTopPresenter> mPresenterProvider;

  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<RxBus> mEventBusProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public FavoritesTopFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ContractFavoritesTop.FavoritesTopPresenter> mPresenterProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FavoritesTopFragment> create(Provider<Appboy> appBoyProvider,
      Provider<ContractFavoritesTop.FavoritesTopPresenter> mPresenterProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<RxBus> mEventBusProvider) {
    return new FavoritesTopFragment_MembersInjector(appBoyProvider, mPresenterProvider, mVelmerenApiRepoProvider, favoritesActionUseCaseProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(FavoritesTopFragment instance) {
    // The Appboy value is assigned through GeneralBaseFragment_MembersInjector rather than by a
    // method of this class, and it is set before the fragment's own fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMVelmerenApiRepo(instance, mVelmerenApiRepoProvider.get());
    injectFavoritesActionUseCase(instance, favoritesActionUseCaseProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and reachable from this
   * package.
   */
  public static void injectMPresenter(FavoritesTopFragment instance,
      ContractFavoritesTop.FavoritesTopPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMVelmerenApiRepo(FavoritesTopFragment instance,
      VelmerenApiRepo mVelmerenApiRepo) {
    instance.mVelmerenApiRepo = mVelmerenApiRepo;
  }

  public static void injectFavoritesActionUseCase(FavoritesTopFragment instance,
      FavoritesActionUseCase favoritesActionUseCase) {
    instance.favoritesActionUseCase = favoritesActionUseCase;
  }

  /**
   * Like the other inject methods, it does no null check, so a null from the provider is stored as
   * is.
   */
  public static void injectMEventBus(FavoritesTopFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
