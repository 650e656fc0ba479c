/*
 * Sets four fields on a GeneralBaseExpertCallFragment: the Appboy instance, the expert call
 * presenter, the phone number menu presenter and the local user. The Appboy field is declared at
 * the GeneralBaseFragment level, so injectMembers sets it with
 * GeneralBaseFragment_MembersInjector.injectAppBoy. The other three fields are set by this class's
 * own static setters. Each provider is read once per injectMembers call, in the order the fields
 * are declared.
 */
package com.velmeren.shared.app.base;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.presenters.BaseExpertCallPresenter;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralBaseExpertCallFragment_MembersInjector implements MembersInjector<GeneralBaseExpertCallFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BaseExpertCallPresenter> expertCallPresenterProvider;

  private final Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider;

  private final Provider<ILocalUser> localUserProvider;

  public GeneralBaseExpertCallFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<BaseExpertCallPresenter> expertCallPresenterProvider,
      Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider,
      Provider<ILocalUser> localUserProvider) {
    this.appBoyProvider = appBoyProvider;
    this.expertCallPresenterProvider = expertCallPresenterProvider;
    this.phoneNumberMenuPresenterProvider = phoneNumberMenuPresenterProvider;
    this.localUserProvider = localUserProvider;
  }

  /**
   * create also takes the Appboy provider, even though this class has no setter for it. That
   * provider is used only for the call delegated to GeneralBaseFragment_MembersInjector.
   */
  public static MembersInjector<GeneralBaseExpertCallFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<BaseExpertCallPresenter> expertCallPresenterProvider,
      Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider,
      Provider<ILocalUser> localUserProvider) {
    return new GeneralBaseExpertCallFragment_MembersInjector(appBoyProvider, expertCallPresenterProvider, phoneNumberMenuPresenterProvider, localUserProvider);
  }

  @Override
  public void injectMembers(GeneralBaseExpertCallFragment instance) {
    // Delegating keeps a single setter for the inherited field, so any change to how
    // GeneralBaseFragment receives appBoy applies to this fragment too.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectExpertCallPresenter(instance, expertCallPresenterProvider.get());
    injectPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenterProvider.get());
    injectLocalUser(instance, localUserProvider.get());
  }

  public static void injectExpertCallPresenter(GeneralBaseExpertCallFragment instance,
      BaseExpertCallPresenter expertCallPresenter) {
    instance.expertCallPresenter = expertCallPresenter;
  }

  public static void injectPhoneNumberMenuPresenter(GeneralBaseExpertCallFragment instance,
      PhoneNumberMenuPresenter phoneNumberMenuPresenter) {
    instance.phoneNumberMenuPresenter = phoneNumberMenuPresenter;
  }

  public static void injectLocalUser(GeneralBaseExpertCallFragment instance, ILocalUser localUser) {
    instance.localUser = localUser;
  }
}
