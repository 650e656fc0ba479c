/*
 * A Dagger Factory for ForgotPasswordPresenter that passes a VelmerenApiRepo from its single
 * provider to the constructor, with no member injection afterwards.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public ForgotPasswordPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Each call resolves the provider again and returns a new presenter.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new ForgotPasswordPresenter_Factory(velmerenApiRepoProvider);
  }

  public static ForgotPasswordPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new ForgotPasswordPresenter(velmerenApiRepo);
  }
}
