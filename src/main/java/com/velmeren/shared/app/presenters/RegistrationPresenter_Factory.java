/*
 * Supplies RegistrationPresenter instances to Dagger from one API repository provider. create
 * wraps the provider, get resolves it on each call, and newInstance builds the presenter directly.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public RegistrationPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // The repository is resolved on each call, not cached in this factory.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static RegistrationPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new RegistrationPresenter_Factory(velmerenApiRepoProvider);
  }

  public static RegistrationPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new RegistrationPresenter(velmerenApiRepo);
  }
}
