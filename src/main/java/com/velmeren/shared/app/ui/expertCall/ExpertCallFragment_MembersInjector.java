/*
 * Dagger member injector that fills an ExpertCallFragment's injected fields from five providers.
 * injectMembers pulls one value from each provider per call and hands them, in order, to the base
 * fragment injector, the base expert-call fragment injector and finally this class's own field
 * setter, so inherited fields are set before the fragment's own. Whether each get returns a new or
 * a shared instance depends on how its provider is scoped.
 */
package com.velmeren.shared.app.ui.expertCall;

import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment_MembersInjector;
import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.presenters.BaseExpertCallPresenter;
import com.velmeren.shared.app.presenters.ExpertCallViewModel;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertCallFragment_MembersInjector implements MembersInjector<ExpertCallFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<BaseExpertCallPresenter> expertCallPresenterProvider;

  private final Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<ExpertCallViewModel> expertCallViewModelProvider;

  /**
   * The providers are stored, not called, so no value is produced until injectMembers runs.
   */
  public ExpertCallFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<BaseExpertCallPresenter> expertCallPresenterProvider,
      Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ExpertCallViewModel> expertCallViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.expertCallPresenterProvider = expertCallPresenterProvider;
    this.phoneNumberMenuPresenterProvider = phoneNumberMenuPresenterProvider;
    this.localUserProvider = localUserProvider;
    this.expertCallViewModelProvider = expertCallViewModelProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ExpertCallFragment> create(Provider<Appboy> appBoyProvider,
      Provider<BaseExpertCallPresenter> expertCallPresenterProvider,
      Provider<PhoneNumberMenuPresenter> phoneNumberMenuPresenterProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ExpertCallViewModel> expertCallViewModelProvider) {
    return new ExpertCallFragment_MembersInjector(appBoyProvider, expertCallPresenterProvider, phoneNumberMenuPresenterProvider, localUserProvider, expertCallViewModelProvider);
  }

  @Override
  public void injectMembers(ExpertCallFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectExpertCallPresenter(instance, expertCallPresenterProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenterProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    injectExpertCallViewModel(instance, expertCallViewModelProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null view model is stored as is, and the field
   * must be visible within this package.
   */
  public static void injectExpertCallViewModel(ExpertCallFragment instance,
      ExpertCallViewModel expertCallViewModel) {
    instance.expertCallViewModel = expertCallViewModel;
  }
}
