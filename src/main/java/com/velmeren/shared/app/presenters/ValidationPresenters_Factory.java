/*
 * Supplies ValidationPresenters instances to Dagger from one API repository provider. create wraps
 * the provider, get resolves it on each call, and newInstance builds the presenter directly.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationPresenters_Factory implements Factory<ValidationPresenters> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public ValidationPresenters_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public ValidationPresenters get() {
    // The repository is resolved on each call, not cached in this factory.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static ValidationPresenters_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new ValidationPresenters_Factory(velmerenApiRepoProvider);
  }

  public static ValidationPresenters newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new ValidationPresenters(velmerenApiRepo);
  }
}
