/*
 * Injects a MainActivity's members from four providers: three values go to fields declared in
 * GeneralBaseActivity, through that class's own injector, and the fourth to mMainPresenter. Each
 * injectMembers call asks every provider for a value once, so whether instances are shared between
 * activities depends on how the providers are scoped.
 */
package com.velmeren.shared.app;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.presenters.MainPresenter;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.velmeren.shared.app.base.GeneralBaseActivity_MembersInjector;

/**
 * Fills the base activity's members, then the main presenter, on a MainActivity created by the system.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RxBus> mEventBusProvider;

  private final Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<MainPresenter> mMainPresenterProvider;

  public MainActivity_MembersInjector(Provider<RxBus> mEventBusProvider,
      Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider,
      Provider<ILocalUser> localUserProvider, Provider<MainPresenter> mMainPresenterProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mMagazineCenterFragmentProvider = mMagazineCenterFragmentProvider;
    this.localUserProvider = localUserProvider;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<RxBus> mEventBusProvider,
      Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider,
      Provider<ILocalUser> localUserProvider, Provider<MainPresenter> mMainPresenterProvider) {
    return new MainActivity_MembersInjector(mEventBusProvider, mMagazineCenterFragmentProvider, localUserProvider, mMainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class members are set first, then the presenter, so all four are in place when
    // injectMembers returns.
    GeneralBaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GeneralBaseActivity_MembersInjector.injectMMagazineCenterFragment(instance, mMagazineCenterFragmentProvider.get());
    GeneralBaseActivity_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    injectMMainPresenter(instance, mMainPresenterProvider.get());
  }

  /**
   * Static so the presenter can be set without an injector instance; the field is package-private,
   * which lets this same-package class assign it directly.
   */
  public static void injectMMainPresenter(MainActivity instance, MainPresenter mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }
}
