/*
 * Gives a UserNameRecyclerViewPresenter its event bus, the only field that presenter marks with
 * @Inject. Each injectMembers call fetches one bus from the stored provider and writes it through
 * injectMEventBus.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on a UserNameRecyclerViewPresenter.
 */
public final class UserNameRecyclerViewPresenter_MembersInjector implements MembersInjector<UserNameRecyclerViewPresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public UserNameRecyclerViewPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<UserNameRecyclerViewPresenter> create(Provider<RxBus> mEventBusProvider) {
    return new UserNameRecyclerViewPresenter_MembersInjector(mEventBusProvider);
  }

  /**
   * Fetches anew on each call, so injecting the same presenter twice can swap its bus when the
   * provider is unscoped.
   */
  @Override
  public void injectMembers(UserNameRecyclerViewPresenter instance) {
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private.
   */
  public static void injectMEventBus(UserNameRecyclerViewPresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
