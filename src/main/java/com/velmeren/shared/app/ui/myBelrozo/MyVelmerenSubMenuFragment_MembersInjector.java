/*
 * Sets the same four fields as MyVelmerenSubMenuFragment_Factory, but on an instance that has
 * already been constructed, so its constructor has run before any field is assigned. The Appboy
 * value goes through GeneralBaseFragment_MembersInjector, and the other three through
 * BaseMenuFragment_MembersInjector, in the same order the factory uses.
 */
package com.velmeren.shared.app.ui.myBelrozo;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the inherited injected fields of an already constructed MyVelmerenSubMenuFragment, reusing
 * the static setters of the base injectors.
 */
public final class MyVelmerenSubMenuFragment_MembersInjector
    implements MembersInjector<MyVelmerenSubMenuFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MyVelmerenViewModel> myVelmerenViewModelProvider;

  private final Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public MyVelmerenSubMenuFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.myVelmerenViewModelProvider = myVelmerenViewModelProvider;
    this.mPhoneNumberMenuPresenterProvider = mPhoneNumberMenuPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static equivalent of the constructor; none of the providers is read until injectMembers runs.
   */
  public static MembersInjector<MyVelmerenSubMenuFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new MyVelmerenSubMenuFragment_MembersInjector(
        appBoyProvider,
        myVelmerenViewModelProvider,
        mPhoneNumberMenuPresenterProvider,
        mEventBusProvider);
  }

  /**
   * Each call asks every provider again and overwrites all four fields, so injecting the same
   * fragment twice replaces the earlier values.
   */
  @Override
  public void injectMembers(MyVelmerenSubMenuFragment instance) {
    // The general base fragment's field is set first, then the three BaseMenuFragment fields,
    // matching the order in the factory.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseMenuFragment_MembersInjector.injectMyVelmerenViewModel(instance, myVelmerenViewModelProvider.get());
    BaseMenuFragment_MembersInjector.injectMPhoneNumberMenuPresenter(
        instance, mPhoneNumberMenuPresenterProvider.get());
    BaseMenuFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
  }
}
