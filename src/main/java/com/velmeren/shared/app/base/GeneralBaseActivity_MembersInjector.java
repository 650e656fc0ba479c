/*
 * Sets the event bus, magazine center fragment and local user fields on a GeneralBaseActivity that
 * already exists. injectMembers reads each provider once, in a fixed order, and passes the value
 * to a static setter. GeneralBaseActivity_Factory calls the same setters directly after it
 * constructs an activity.
 */
package com.velmeren.shared.app.base;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralBaseActivity_MembersInjector implements MembersInjector<GeneralBaseActivity> {
  private final Provider<RxBus> mEventBusProvider;

  private final Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider;

  private final Provider<ILocalUser> localUserProvider;

  public GeneralBaseActivity_MembersInjector(Provider<RxBus> mEventBusProvider,
      Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider,
      Provider<ILocalUser> localUserProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mMagazineCenterFragmentProvider = mMagazineCenterFragmentProvider;
    this.localUserProvider = localUserProvider;
  }

  public static MembersInjector<GeneralBaseActivity> create(Provider<RxBus> mEventBusProvider,
      Provider<MagazineCenterFragment> mMagazineCenterFragmentProvider,
      Provider<ILocalUser> localUserProvider) {
    return new GeneralBaseActivity_MembersInjector(mEventBusProvider, mMagazineCenterFragmentProvider, localUserProvider);
  }

  @Override
  public void injectMembers(GeneralBaseActivity instance) {
    injectMEventBus(instance, mEventBusProvider.get());
    injectMMagazineCenterFragment(instance, mMagazineCenterFragmentProvider.get());
    injectLocalUser(instance, localUserProvider.get());
  }

  /**
   * The setters write the fields directly and do not check for null. Each setter name follows its
   * field name, so the field mEventBus is set by injectMEventBus.
   */
  public static void injectMEventBus(GeneralBaseActivity instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMMagazineCenterFragment(GeneralBaseActivity instance,
      MagazineCenterFragment mMagazineCenterFragment) {
    instance.mMagazineCenterFragment = mMagazineCenterFragment;
  }

  public static void injectLocalUser(GeneralBaseActivity instance, ILocalUser localUser) {
    instance.localUser = localUser;
  }
}
