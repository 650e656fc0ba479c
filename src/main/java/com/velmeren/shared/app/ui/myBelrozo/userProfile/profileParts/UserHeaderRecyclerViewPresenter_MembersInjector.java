/*
 * Gives a UserHeaderRecyclerViewPresenter its event bus. The provider kept from the constructor or
 * create() is asked for a bus on every injectMembers call. The result is assigned through
 * injectMEventBus, which can also be called directly to set the field alone.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on a UserHeaderRecyclerViewPresenter.
 */
public final class UserHeaderRecyclerViewPresenter_MembersInjector implements MembersInjector<UserHeaderRecyclerViewPresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public UserHeaderRecyclerViewPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static factory; it returns the injector typed only as MembersInjector.
   */
  public static MembersInjector<UserHeaderRecyclerViewPresenter> create(Provider<RxBus> mEventBusProvider) {
    return new UserHeaderRecyclerViewPresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(UserHeaderRecyclerViewPresenter instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private.
   */
  public static void injectMEventBus(UserHeaderRecyclerViewPresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
