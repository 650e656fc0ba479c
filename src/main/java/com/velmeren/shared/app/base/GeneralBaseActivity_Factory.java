/*
 * Builds GeneralBaseActivity objects in two steps. It runs the no-argument constructor, then sets
 * the event bus, the magazine center fragment and the local user through the static setters of
 * GeneralBaseActivity_MembersInjector. All three providers are queried again on each get, so the
 * fragment provider is asked for a MagazineCenterFragment every time an activity is built here.
 */
package com.velmeren.shared.app.base;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralBaseActivity_Factory implements Factory<GeneralBaseActivity> {
  private final Provider<RxBus> mEventBusProvider;

  private final Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider;

  private final Provider<ILocalUser> localUserProvider;

  public GeneralBaseActivity_Factory(Provider<RxBus> mEventBusProvider,
      Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider,
      Provider<ILocalUser> localUserProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mMagazineCenterFragmentProvider = mMagazineCenterFragmentProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public GeneralBaseActivity get() {
    // The three fields are filled only after newInstance returns, so the constructor cannot use
    // any of them.
    GeneralBaseActivity instance = newInstance();
    GeneralBaseActivity_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    GeneralBaseActivity_MembersInjector.injectMMagazineCenterFragment(instance, mMagazineCenterFragmentProvider.get());
    GeneralBaseActivity_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    return instance;
  }

  public static GeneralBaseActivity_Factory create(Provider<RxBus> mEventBusProvider,
      Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider,
      Provider<ILocalUser> localUserProvider) {
    return new GeneralBaseActivity_Factory(mEventBusProvider, mMagazineCenterFragmentProvider, localUserProvider);
  }

  /**
   * This is a bare constructor call with no injection, so the three fields are left as the
   * constructor set them.
   */
  public static GeneralBaseActivity newInstance() {
    return new GeneralBaseActivity();
  }
}
