/*
 * Injects five dependencies into a RegistrationViewPagerBaseFragment's fields. injectMembers sets
 * the Appboy field through GeneralBaseFragment_MembersInjector, which serves the base class. It
 * then sets the presenter, view model, context provider and event bus through this class's own
 * static setters. Those setters write straight to the fields, so they can also be called on their
 * own.
 */
package com.velmeren.shared.app.ui.registration;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.presenters.RegistrationPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationViewPagerBaseFragment_MembersInjector implements MembersInjector<RegistrationViewPagerBaseFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RegistrationPresenter> mRegistrationPresenterProvider;

  /**
   * Each injection pulls a view model from this provider, so whether fragments share one
   * RegistrationViewModel depends on what the provider returns.
   */
  private final Provider<RegistrationViewModel> regViewModelProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<RxBus> mEventBusProvider;

  public RegistrationViewPagerBaseFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RegistrationPresenter> mRegistrationPresenterProvider,
      Provider<RegistrationViewModel> regViewModelProvider,
      Provider<IContextProvider> contextProvider, Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mRegistrationPresenterProvider = mRegistrationPresenterProvider;
    this.regViewModelProvider = regViewModelProvider;
    this.contextProvider = contextProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<RegistrationViewPagerBaseFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<RegistrationPresenter> mRegistrationPresenterProvider,
      Provider<RegistrationViewModel> regViewModelProvider,
      Provider<IContextProvider> contextProvider, Provider<RxBus> mEventBusProvider) {
    return new RegistrationViewPagerBaseFragment_MembersInjector(appBoyProvider, mRegistrationPresenterProvider, regViewModelProvider, contextProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(RegistrationViewPagerBaseFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMRegistrationPresenter(instance, mRegistrationPresenterProvider.get());
    injectRegViewModel(instance, regViewModelProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null argument is stored as it is.
   */
  public static void injectMRegistrationPresenter(RegistrationViewPagerBaseFragment instance,
      RegistrationPresenter mRegistrationPresenter) {
    instance.mRegistrationPresenter = mRegistrationPresenter;
  }

  public static void injectRegViewModel(RegistrationViewPagerBaseFragment instance,
      RegistrationViewModel regViewModel) {
    instance.regViewModel = regViewModel;
  }

  public static void injectContextProvider(RegistrationViewPagerBaseFragment instance,
      IContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectMEventBus(RegistrationViewPagerBaseFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
