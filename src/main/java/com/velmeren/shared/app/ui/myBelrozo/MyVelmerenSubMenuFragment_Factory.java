/*
 * Creates a MyVelmerenSubMenuFragment and fills its Appboy field, view model, phone number
 * presenter and event bus from four providers. The values are set through the static setters of
 * GeneralBaseFragment_MembersInjector and BaseMenuFragment_MembersInjector in the same order
 * MyVelmerenFragment_Factory uses, so any change to those setters affects both factories.
 */
package com.velmeren.shared.app.ui.myBelrozo;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyVelmerenSubMenuFragment on every get(). This factory sets only fields inherited
 * from the base fragment and BaseMenuFragment.
 */
public final class MyVelmerenSubMenuFragment_Factory implements Factory<MyVelmerenSubMenuFragment> {
  /**
   * Providers are kept unread until get(), so constructing the factory asks for no values.
   */
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MyVelmerenViewModel> myVelmerenViewModelProvider;

  private final Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public MyVelmerenSubMenuFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.myVelmerenViewModelProvider = myVelmerenViewModelProvider;
    this.mPhoneNumberMenuPresenterProvider = mPhoneNumberMenuPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public MyVelmerenSubMenuFragment get() {
    // Construction comes first, so the sub-menu fragment's constructor runs before any of the four
    // fields is set.
    MyVelmerenSubMenuFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseMenuFragment_MembersInjector.injectMyVelmerenViewModel(instance, myVelmerenViewModelProvider.get());
    BaseMenuFragment_MembersInjector.injectMPhoneNumberMenuPresenter(
        instance, mPhoneNumberMenuPresenterProvider.get());
    BaseMenuFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the same argument order as
   * BaseMenuFragment_MembersInjector.create.
   */
  public static MyVelmerenSubMenuFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new MyVelmerenSubMenuFragment_Factory(
        appBoyProvider,
        myVelmerenViewModelProvider,
        mPhoneNumberMenuPresenterProvider,
        mEventBusProvider);
  }

  /**
   * Creates the fragment without injecting anything; its fields stay unset until an injector fills
   * them.
   */
  public static MyVelmerenSubMenuFragment newInstance() {
    return new MyVelmerenSubMenuFragment();
  }
}
