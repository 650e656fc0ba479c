/*
 * Fills the audio player presenter's package-private event bus field from a Provider. It offers
 * both an instance method, injectMembers, and a static setter that writes the field directly.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the event bus field on an ExpertProfileAudioPlayerPresenter.
 */
public final class ExpertProfileAudioPlayerPresenter_MembersInjector
    implements MembersInjector<ExpertProfileAudioPlayerPresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public ExpertProfileAudioPlayerPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertProfileAudioPlayerPresenter> create(
      Provider<RxBus> mEventBusProvider) {
    return new ExpertProfileAudioPlayerPresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ExpertProfileAudioPlayerPresenter instance) {
    // Fetches a bus from the provider on every injection, so presenters share a bus only if the
    // provider returns the same one each time.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(ExpertProfileAudioPlayerPresenter instance, RxBus mEventBus) {
    // A plain field write with no null check, so a null bus is stored as given.
    instance.mEventBus = mEventBus;
  }
}
