/*
 * Fills the three injectable fields of a UserProfileFragment: the profile presenter, the expert
 * list presenter and the event bus. The providers arrive once, through the constructor or
 * create(). Each injectMembers call then asks each provider for a value and hands it to the
 * matching static setter.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile;

import com.velmeren.shared.app.presenters.ExpertListPresenter;
import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenters and the event bus of a UserProfileFragment.
 */
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfilePresenter> mUserProfilePresenterProvider;
  private final Provider<ExpertListPresenter> expertListPresenterProvider;
  private final Provider<RxBus> mEventBusProvider;

  public UserProfileFragment_MembersInjector(Provider<UserProfilePresenter> mUserProfilePresenterProvider, Provider<ExpertListPresenter> expertListPresenterProvider, Provider<RxBus> mEventBusProvider) {
    this.mUserProfilePresenterProvider = mUserProfilePresenterProvider;
    this.expertListPresenterProvider = expertListPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<UserProfilePresenter> mUserProfilePresenterProvider, Provider<ExpertListPresenter> expertListPresenterProvider, Provider<RxBus> mEventBusProvider) {
    return new UserProfileFragment_MembersInjector(mUserProfilePresenterProvider, expertListPresenterProvider, mEventBusProvider);
  }

  /**
   * Pulls a value from each provider on every call, so whether two fragments share a presenter
   * depends only on how that provider is scoped. The order is profile presenter, then expert list
   * presenter, then event bus.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectMUserProfilePresenter(instance, mUserProfilePresenterProvider.get());
    injectExpertListPresenter(instance, expertListPresenterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the fields directly, so they must stay non-private.
   */
  public static void injectMUserProfilePresenter(UserProfileFragment instance, UserProfilePresenter mUserProfilePresenter) {
    instance.mUserProfilePresenter = mUserProfilePresenter;
  }

  /**
   * Can be called on its own to set just this field without touching the other two.
   */
  public static void injectExpertListPresenter(UserProfileFragment instance, ExpertListPresenter expertListPresenter) {
    instance.expertListPresenter = expertListPresenter;
  }

  public static void injectMEventBus(UserProfileFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
