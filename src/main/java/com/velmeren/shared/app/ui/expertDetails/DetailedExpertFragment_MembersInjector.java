/*
 * Fills a DetailedExpertFragment's injected fields from three providers. The inherited field is
 * set through GeneralBaseFragment_MembersInjector, and the presenter and event bus through this
 * class's own static setters. Each provider is asked for a value once per injectMembers call, so a
 * provider that hands out new objects gives each fragment its own.
 */
package com.velmeren.shared.app.ui.expertDetails;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ExpertDetailsPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedExpertFragment_MembersInjector implements MembersInjector<DetailedExpertFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ExpertDetailsPresenter> mExpertDetailsPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public DetailedExpertFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ExpertDetailsPresenter> mExpertDetailsPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mExpertDetailsPresenterProvider = mExpertDetailsPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Only wraps the constructor, so callers can obtain the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DetailedExpertFragment> create(Provider<Appboy> appBoyProvider,
      Provider<ExpertDetailsPresenter> mExpertDetailsPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new DetailedExpertFragment_MembersInjector(appBoyProvider, mExpertDetailsPresenterProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(DetailedExpertFragment instance) {
    // The inherited field is assigned by the base fragment's injector instead of being written
    // here, so the superclass field is set before this class's own fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMExpertDetailsPresenter(instance, mExpertDetailsPresenterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * These setters are static and write package-visible fields directly, so they can fill a
   * fragment without an injector instance.
   */
  public static void injectMExpertDetailsPresenter(DetailedExpertFragment instance,
      ExpertDetailsPresenter mExpertDetailsPresenter) {
    instance.mExpertDetailsPresenter = mExpertDetailsPresenter;
  }

  public static void injectMEventBus(DetailedExpertFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
