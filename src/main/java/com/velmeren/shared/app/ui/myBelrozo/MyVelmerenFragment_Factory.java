/*
 * Creates a MyVelmerenFragment with its no-argument constructor and then fills five fields: the
 * Appboy field, three BaseMenuFragment fields and the user profile presenter. Each value comes
 * from its own provider and is set through the static setters of
 * GeneralBaseFragment_MembersInjector, BaseMenuFragment_MembersInjector and
 * MyVelmerenFragment_MembersInjector, so no injector instance is created. The setters are called
 * in that order: the general base fragment first, then the menu fields, then the presenter.
 */
package com.velmeren.shared.app.ui.myBelrozo;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fully injected MyVelmerenFragment. Every get() creates a new fragment and asks each
 * provider again.
 */
public final class MyVelmerenFragment_Factory implements Factory<MyVelmerenFragment> {
  /**
   * The five providers are stored as given and read only inside get(), never at construction time.
   */
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MyVelmerenViewModel> myVelmerenViewModelProvider;

  private final Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  public MyVelmerenFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.myVelmerenViewModelProvider = myVelmerenViewModelProvider;
    this.mPhoneNumberMenuPresenterProvider = mPhoneNumberMenuPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
  }

  @Override
  public MyVelmerenFragment get() {
    // The constructor runs before any field is set, so the fragment's constructor cannot rely on
    // the injected fields.
    MyVelmerenFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseMenuFragment_MembersInjector.injectMyVelmerenViewModel(instance, myVelmerenViewModelProvider.get());
    BaseMenuFragment_MembersInjector.injectMPhoneNumberMenuPresenter(
        instance, mPhoneNumberMenuPresenterProvider.get());
    BaseMenuFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    // The presenter is declared on MyVelmerenFragment itself, so it is set last, through that
    // class's own injector setter.
    MyVelmerenFragment_MembersInjector.injectUserProfilePresenter(
        instance, userProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; none of the providers is asked for a value until get()
   * is called.
   */
  public static MyVelmerenFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    return new MyVelmerenFragment_Factory(
        appBoyProvider,
        myVelmerenViewModelProvider,
        mPhoneNumberMenuPresenterProvider,
        mEventBusProvider,
        userProfilePresenterProvider);
  }

  /**
   * Returns a bare fragment with no fields injected; callers who use it directly must inject it
   * themselves, for example through MyVelmerenFragment_MembersInjector.
   */
  public static MyVelmerenFragment newInstance() {
    return new MyVelmerenFragment();
  }
}
