/*
 * Supplies the RxBus dependency to an ExpertProfileVideoPlayerPresenter through Dagger's members
 * injection. create wraps a provider. injectMembers asks that provider for a bus on each call and
 * hands it to injectMEventBus, which stores it in the instance's mEventBus field. Callers that
 * already hold a bus can call injectMEventBus directly.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertProfileVideoPlayerPresenter_MembersInjector
    implements MembersInjector<ExpertProfileVideoPlayerPresenter> {
  private final Provider<RxBus> mEventBusProvider;

  public ExpertProfileVideoPlayerPresenter_MembersInjector(Provider<RxBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertProfileVideoPlayerPresenter> create(
      Provider<RxBus> mEventBusProvider) {
    return new ExpertProfileVideoPlayerPresenter_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(ExpertProfileVideoPlayerPresenter instance) {
    // The provider is queried per injection, so each call stores whatever bus the provider returns
    // at that moment.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(ExpertProfileVideoPlayerPresenter instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
