/*
 * Sets the two injected fields of a ForgotPasswordFragment from the providers it was built with.
 * injectMembers first gets the Appboy instance and hands it to the base fragment's injector. It
 * then gets a ForgotPasswordPresenter and assigns it through injectMForgotPasswordPresenter. Both
 * providers are queried again on every call.
 */
package com.velmeren.shared.app.ui.forgotPassword;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ForgotPasswordPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ForgotPasswordPresenter> mForgotPasswordPresenterProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ForgotPasswordPresenter> mForgotPasswordPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mForgotPasswordPresenterProvider = mForgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<Appboy> appBoyProvider,
      Provider<ForgotPasswordPresenter> mForgotPasswordPresenterProvider) {
    return new ForgotPasswordFragment_MembersInjector(appBoyProvider, mForgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMForgotPasswordPresenter(instance, mForgotPasswordPresenterProvider.get());
  }

  /**
   * Writes straight to the fragment's package-visible field, with no null check.
   */
  public static void injectMForgotPasswordPresenter(ForgotPasswordFragment instance,
      ForgotPasswordPresenter mForgotPasswordPresenter) {
    instance.mForgotPasswordPresenter = mForgotPasswordPresenter;
  }
}
