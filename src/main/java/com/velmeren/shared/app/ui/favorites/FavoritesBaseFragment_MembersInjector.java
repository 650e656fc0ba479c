/*
 * Dagger members injector that fills FavoritesBaseFragment's injected fields: the Appboy instance
 * through the shared GeneralBaseFragment injector and the FavoriteListPresenter through this
 * class's own static method.
 */
package com.velmeren.shared.app.ui.favorites;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.FavoriteListPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesBaseFragment_MembersInjector implements MembersInjector<FavoritesBaseFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<FavoriteListPresenter> presenterProvider;

  public FavoritesBaseFragment_MembersInjector(Provider<Appboy> appBoyProvider, Provider<FavoriteListPresenter> presenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesBaseFragment> create(Provider<Appboy> appBoyProvider, Provider<FavoriteListPresenter> presenterProvider) {
    return new FavoritesBaseFragment_MembersInjector(appBoyProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesBaseFragment instance) {
    // The base-class field is set first, then this class's field; each provider's get() is called
    // once per injection.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so injectors of subclasses, such as FavoritesFragment_MembersInjector, can
   * reuse it; it writes the field directly, so presenter must stay non-private in
   * FavoritesBaseFragment.
   */
  public static void injectPresenter(FavoritesBaseFragment instance,
      FavoriteListPresenter presenter) {
    instance.presenter = presenter;
  }
}
