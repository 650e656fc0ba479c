/*
 * A Dagger Factory that builds a PaymentChangeCurrentTypePresenter from a provided API repository.
 * get reads a repository from the provider and constructs a new presenter on every call. create
 * wraps a provider in a new factory, and newInstance builds a presenter directly from a
 * repository.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentChangeCurrentTypePresenter_Factory implements Factory<PaymentChangeCurrentTypePresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public PaymentChangeCurrentTypePresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public PaymentChangeCurrentTypePresenter get() {
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static PaymentChangeCurrentTypePresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new PaymentChangeCurrentTypePresenter_Factory(velmerenApiRepoProvider);
  }

  public static PaymentChangeCurrentTypePresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new PaymentChangeCurrentTypePresenter(velmerenApiRepo);
  }
}
