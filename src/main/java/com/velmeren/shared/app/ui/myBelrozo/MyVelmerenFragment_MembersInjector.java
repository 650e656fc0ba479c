package com.velmeren.shared.app.ui.myBelrozo;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an already constructed MyVelmerenFragment. Inherited fields are set
 * through the base injectors' static setters, so those setters must stay in step with the fields
 * they assign.
 */
public final class MyVelmerenFragment_MembersInjector implements MembersInjector<MyVelmerenFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MyVelmerenViewModel> myVelmerenViewModelProvider;

  private final Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  public MyVelmerenFragment_MembersInjector(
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

  public static MembersInjector<MyVelmerenFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<UserProfilePresenter> userProfilePresenterProvider) {
    return new MyVelmerenFragment_MembersInjector(
        appBoyProvider,
        myVelmerenViewModelProvider,
        mPhoneNumberMenuPresenterProvider,
        mEventBusProvider,
        userProfilePresenterProvider);
  }

  /**
   * Same order as MyVelmerenFragment_Factory: base fragment, then BaseMenuFragment fields, then the
   * presenter. Calling it again replaces every field with values freshly obtained from the
   * providers.
   */
  @Override
  public void injectMembers(MyVelmerenFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseMenuFragment_MembersInjector.injectMyVelmerenViewModel(instance, myVelmerenViewModelProvider.get());
    BaseMenuFragment_MembersInjector.injectMPhoneNumberMenuPresenter(
        instance, mPhoneNumberMenuPresenterProvider.get());
    BaseMenuFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    instance.userProfilePresenter = userProfilePresenterProvider.get();
  }

  /**
   * Lets MyVelmerenFragment_Factory set the presenter without creating an injector instance. The
   * field must therefore stay visible to this package.
   */
  public static void injectUserProfilePresenter(
      MyVelmerenFragment instance, UserProfilePresenter userProfilePresenter) {
    instance.userProfilePresenter = userProfilePresenter;
  }
}
