/*
 * Fills the injected fields of PopularExpertsListFragment from three providers. injectMembers
 * calls each provider once per call, hands the Appboy instance to the base-fragment injector, and
 * assigns the presenter and RxBus fields directly, which works only because those fields are
 * non-private and in the same package. The fragment triggers this through the component's inject
 * call in onCreate.
 */
package com.velmeren.shared.app.ui.popularExperts;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.PopularExpertListPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularExpertsListFragment_MembersInjector
        implements MembersInjector<PopularExpertsListFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<PopularExpertListPresenter> mPopularExpertListPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public PopularExpertsListFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<PopularExpertListPresenter> mPopularExpertListPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPopularExpertListPresenterProvider = mPopularExpertListPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<PopularExpertsListFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<PopularExpertListPresenter> mPopularExpertListPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new PopularExpertsListFragment_MembersInjector(
        appBoyProvider, mPopularExpertListPresenterProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(PopularExpertsListFragment instance) {
    // The base class field is filled first, then this class's own fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMPopularExpertListPresenter(instance, mPopularExpertListPresenterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * The static setters let one field be injected on its own, and injectMembers reuses them.
   */
  public static void injectMPopularExpertListPresenter(
      PopularExpertsListFragment instance, PopularExpertListPresenter mPopularExpertListPresenter) {
    instance.mPopularExpertListPresenter = mPopularExpertListPresenter;
  }

  public static void injectMEventBus(PopularExpertsListFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
