/*
 * Injects a LoginFragment's base-fragment Appboy field through the base injector and then its view
 * model, getting a value from each provider on every injectMembers call. create builds the
 * injector, and injectViewModel sets only the package-private view model field.
 */
package com.velmeren.shared.app.ui.login;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.LoginViewModel;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  public LoginFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<LoginViewModel> viewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Appboy> appBoyProvider,
      Provider<LoginViewModel> viewModelProvider) {
    return new LoginFragment_MembersInjector(appBoyProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LoginFragment instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
