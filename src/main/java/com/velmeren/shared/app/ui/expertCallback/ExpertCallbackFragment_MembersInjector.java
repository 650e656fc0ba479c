/*
 * Fills the injectable fields of an ExpertCallbackFragment from seven providers. The constructor
 * or create only stores the providers. injectMembers then pulls one value from each and writes it
 * into the fragment. The four fields declared by the base fragment classes go through those
 * classes' own injectors. The three fragment-specific fields are set through the static helpers
 * below, which can also be called directly with ready values, bypassing the providers.
 */
package com.velmeren.shared.app.ui.expertCallback;

import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment_MembersInjector;
import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.presenters.BaseExpertCallPresenter;
import com.velmeren.shared.app.presenters.ExpertCallbackViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertCallbackFragment_MembersInjector implements MembersInjector<ExpertCallbackFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BaseExpertCallPresenter> expertCallPresenterProvider;

  private final Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<ExpertCallbackViewModel> mCallbackViewModelProvider;

  private final Provider<GqlHelper> mGqlHelperProvider;

  private final Provider<RxBus> mEventBusProvider;

  /**
   * No provider is asked for a value here; each get happens only when injectMembers runs.
   */
  public ExpertCallbackFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<BaseExpertCallPresenter> expertCallPresenterProvider,
      Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ExpertCallbackViewModel> mCallbackViewModelProvider,
      Provider<GqlHelper> mGqlHelperProvider, Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.expertCallPresenterProvider = expertCallPresenterProvider;
    this.phoneNumberMenuPresenterProvider = phoneNumberMenuPresenterProvider;
    this.localUserProvider = localUserProvider;
    this.mCallbackViewModelProvider = mCallbackViewModelProvider;
    this.mGqlHelperProvider = mGqlHelperProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<ExpertCallbackFragment> create(Provider<Appboy> appBoyProvider,
      Provider<BaseExpertCallPresenter> expertCallPresenterProvider,
      Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ExpertCallbackViewModel> mCallbackViewModelProvider,
      Provider<GqlHelper> mGqlHelperProvider, Provider<RxBus> mEventBusProvider) {
    return new ExpertCallbackFragment_MembersInjector(
        appBoyProvider,
        expertCallPresenterProvider,
        phoneNumberMenuPresenterProvider,
        localUserProvider,
        mCallbackViewModelProvider,
        mGqlHelperProvider,
        mEventBusProvider);
  }

  /**
   * Each provider's get is called once per injection, so whether the fragment receives a shared or
   * a new object depends on how that provider is scoped. The base-class fields are written before
   * this fragment's own three fields.
   */
  @Override
  public void injectMembers(ExpertCallbackFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectExpertCallPresenter(
        instance, expertCallPresenterProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectPhoneNumberMenuPresenter(
        instance, phoneNumberMenuPresenterProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    injectMCallbackViewModel(instance, mCallbackViewModelProvider.get());
    injectMGqlHelper(instance, mGqlHelperProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field cannot be private. No null check is made,
   * so a null argument simply leaves the field null.
   */
  public static void injectMCallbackViewModel(ExpertCallbackFragment instance,
      ExpertCallbackViewModel mCallbackViewModel) {
    instance.mCallbackViewModel = mCallbackViewModel;
  }

  public static void injectMGqlHelper(ExpertCallbackFragment instance,
      GqlHelper mGqlHelper) {
    instance.mGqlHelper = mGqlHelper;
  }

  public static void injectMEventBus(ExpertCallbackFragment instance,
      RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
