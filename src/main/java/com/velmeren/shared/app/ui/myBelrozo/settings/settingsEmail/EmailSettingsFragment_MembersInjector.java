/*
 * Fills the injected members of an EmailSettingsFragment from two providers: the base fragment's
 * Appboy instance, set through GeneralBaseFragment_MembersInjector, and the presenter, assigned
 * directly to the package-private field. Each injectMembers call asks both providers for a value,
 * so whether a fragment gets a shared or a new presenter depends on those providers.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSettingsFragment_MembersInjector implements MembersInjector<EmailSettingsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<EmailSettingsPresenter> mEmailSettingsPresenterProvider;

  public EmailSettingsFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<EmailSettingsPresenter> mEmailSettingsPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEmailSettingsPresenterProvider = mEmailSettingsPresenterProvider;
  }

  public static MembersInjector<EmailSettingsFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<EmailSettingsPresenter> mEmailSettingsPresenterProvider) {
    return new EmailSettingsFragment_MembersInjector(appBoyProvider, mEmailSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(EmailSettingsFragment instance) {
    // The base-class member is set before the fragment's own field.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMEmailSettingsPresenter(instance, mEmailSettingsPresenterProvider.get());
  }

  public static void injectMEmailSettingsPresenter(
      EmailSettingsFragment instance, EmailSettingsPresenter mEmailSettingsPresenter) {
    instance.mEmailSettingsPresenter = mEmailSettingsPresenter;
  }
}
