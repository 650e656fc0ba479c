/*
 * Supplies the event bus of a UserEmailPasswordRecyclerViewPresenter, which asks the application
 * component for injection in its init block. injectMembers takes one bus per call from the stored
 * provider and writes it with injectMEventBus.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on a UserEmailPasswordRecyclerViewPresenter.
 */
public final class UserEmailPasswordRecyclerViewPresenter_MembersInjector implements MembersInjector<UserEmailPasswordRecyclerViewPresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public UserEmailPasswordRecyclerViewPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<UserEmailPasswordRecyclerViewPresenter> create(Provider<RxBus> mEventBusProvider) {
    return new UserEmailPasswordRecyclerViewPresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(UserEmailPasswordRecyclerViewPresenter instance) {
    // One provider lookup per call; the provider's scope decides whether presenters share one bus.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private.
   */
  public static void injectMEventBus(UserEmailPasswordRecyclerViewPresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
