/*
 * Gives a UserProfileLabelPresenter its event bus. create() or the constructor keeps the provider,
 * and injectMembers asks it for a bus on each call and writes it through injectMEventBus.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on a UserProfileLabelPresenter.
 */
public final class UserProfileLabelPresenter_MembersInjector implements MembersInjector<UserProfileLabelPresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public UserProfileLabelPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<UserProfileLabelPresenter> create(Provider<RxBus> mEventBusProvider) {
    return new UserProfileLabelPresenter_MembersInjector(mEventBusProvider);
  }

  /**
   * A value is fetched per call, so injecting the same presenter again may replace its bus when
   * the provider is unscoped.
   */
  @Override
  public void injectMembers(UserProfileLabelPresenter instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private.
   */
  public static void injectMEventBus(UserProfileLabelPresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
