/*
 * Builds EmailSettingsPresenter instances for dependency injection. get asks the repository
 * provider for a value and constructs a new presenter on every call. newInstance builds one from a
 * repository that was obtained elsewhere.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSettingsPresenter_Factory implements Factory<EmailSettingsPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public EmailSettingsPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public EmailSettingsPresenter get() {
    // Nothing is cached here, so two get calls give two presenters.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static EmailSettingsPresenter_Factory create(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new EmailSettingsPresenter_Factory(velmerenApiRepoProvider);
  }

  public static EmailSettingsPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new EmailSettingsPresenter(velmerenApiRepo);
  }
}
