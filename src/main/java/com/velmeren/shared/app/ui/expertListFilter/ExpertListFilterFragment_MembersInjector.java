/*
 * Fills the fragment's injected fields from three providers: the Appboy instance through the base
 * fragment's injector, then the filter presenter and the event bus. The constructor and the create
 * factory only store the providers; each injectMembers call asks every provider for a value at
 * that moment.
 */
package com.velmeren.shared.app.ui.expertListFilter;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ExpertListFilterPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpertListFilterFragment_MembersInjector implements MembersInjector<ExpertListFilterFragment> {
  // Feeds a field declared on the base fragment, not on ExpertListFilterFragment itself.
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ExpertListFilterPresenter> mExpertListFilterPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public ExpertListFilterFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ExpertListFilterPresenter> mExpertListFilterPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mExpertListFilterPresenterProvider = mExpertListFilterPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertListFilterFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<ExpertListFilterPresenter> mExpertListFilterPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new ExpertListFilterFragment_MembersInjector(appBoyProvider, mExpertListFilterPresenterProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(ExpertListFilterFragment instance) {
    // The base-class field is filled before the subclass fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMExpertListFilterPresenter(instance, mExpertListFilterPresenterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  // These static setters write the fragment's fields directly, so those @Inject fields must stay
  // non-private and in this package.
  public static void injectMExpertListFilterPresenter(ExpertListFilterFragment instance,
      ExpertListFilterPresenter mExpertListFilterPresenter) {
    instance.mExpertListFilterPresenter = mExpertListFilterPresenter;
  }

  public static void injectMEventBus(ExpertListFilterFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
