/*
 * Dagger members injector for FavoritesFragment that sets three fields in order: the Appboy
 * instance via GeneralBaseFragment_MembersInjector, the FavoriteListPresenter via
 * FavoritesBaseFragment_MembersInjector, then the RxBus via its own static method. It calls the
 * parent injectors' static methods rather than holding their instances, so the inherited fields
 * are set the same way the parent injectors set them.
 */
package com.velmeren.shared.app.ui.favorites;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.FavoriteListPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<FavoriteListPresenter> presenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public FavoritesFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<FavoriteListPresenter> presenterProvider, Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.presenterProvider = presenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<Appboy> appBoyProvider,
      Provider<FavoriteListPresenter> presenterProvider, Provider<RxBus> mEventBusProvider) {
    return new FavoritesFragment_MembersInjector(appBoyProvider, presenterProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Each provider's get() is called once per injectMembers call, so the fragment receives
    // whatever instance that provider's scope yields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    FavoritesBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the package-private field directly, so mEventBus in FavoritesFragment must stay
   * non-private for this to compile.
   */
  public static void injectMEventBus(FavoritesFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
