/*
 * Fills the four injected fields of an existing BaseMenuFragment from Dagger providers. The Appboy
 * field is set through GeneralBaseFragment_MembersInjector, and the view model, phone number
 * presenter and event bus are assigned directly, so those fields must stay visible to this
 * package. The factories for MyVelmerenFragment and MyVelmerenSubMenuFragment call the static
 * setters below rather than an instance of this class.
 */
package com.velmeren.shared.app.ui.myBelrozo;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMenuFragment_MembersInjector implements MembersInjector<BaseMenuFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<MyVelmerenViewModel> myVelmerenViewModelProvider;

  private final Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public BaseMenuFragment_MembersInjector(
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
   * Static equivalent of the constructor; it keeps the providers as given and reads none of them.
   */
  public static MembersInjector<BaseMenuFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<MyVelmerenViewModel> myVelmerenViewModelProvider,
      Provider<PhoneNumberMenuPresenter> mPhoneNumberMenuPresenterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new BaseMenuFragment_MembersInjector(
        appBoyProvider,
        myVelmerenViewModelProvider,
        mPhoneNumberMenuPresenterProvider,
        mEventBusProvider);
  }

  /**
   * Each provider's get() is called once per injection, in the order shown; whether repeated
   * injections receive the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(BaseMenuFragment instance) {
    // The Appboy field belongs to the general base fragment, so it is set through that class's
    // injector instead of being assigned here.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    instance.myVelmerenViewModel = myVelmerenViewModelProvider.get();
    instance.mPhoneNumberMenuPresenter = mPhoneNumberMenuPresenterProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  /**
   * These static setters let the injectors and factories of subclasses, such as MyVelmerenFragment
   * and MyVelmerenSubMenuFragment, fill the inherited fields without repeating the assignments.
   */
  public static void injectMyVelmerenViewModel(
      BaseMenuFragment instance, MyVelmerenViewModel myVelmerenViewModel) {
    instance.myVelmerenViewModel = myVelmerenViewModel;
  }

  public static void injectMPhoneNumberMenuPresenter(
      BaseMenuFragment instance, PhoneNumberMenuPresenter mPhoneNumberMenuPresenter) {
    instance.mPhoneNumberMenuPresenter = mPhoneNumberMenuPresenter;
  }

  public static void injectMEventBus(
      BaseMenuFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
