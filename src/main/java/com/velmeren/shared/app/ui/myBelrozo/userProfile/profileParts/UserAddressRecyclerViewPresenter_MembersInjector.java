/*
 * Gives a UserAddressRecyclerViewPresenter its event bus. The provider is stored once at
 * construction. Each injectMembers call fetches a bus from it and assigns it through the static
 * injectMEventBus, which can also be called on its own.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on a UserAddressRecyclerViewPresenter.
 */
public final class UserAddressRecyclerViewPresenter_MembersInjector implements MembersInjector<UserAddressRecyclerViewPresenter> {
  /**
   * Kept as a provider rather than resolved up front, so the bus is looked up only when a
   * presenter is injected.
   */
  private final Provider<RxBus> mEventBusProvider;

  public UserAddressRecyclerViewPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<UserAddressRecyclerViewPresenter> create(Provider<RxBus> mEventBusProvider) {
    return new UserAddressRecyclerViewPresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(UserAddressRecyclerViewPresenter instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private.
   */
  public static void injectMEventBus(UserAddressRecyclerViewPresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
