/*
 * A Dagger Factory for PaymentOptionsPresenter. get reads a repository from its provider and
 * constructs a new presenter on every call. create wraps a provider in a new factory, and
 * newInstance builds a presenter from a repository directly.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOptionsPresenter_Factory implements Factory<PaymentOptionsPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public PaymentOptionsPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public PaymentOptionsPresenter get() {
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static PaymentOptionsPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new PaymentOptionsPresenter_Factory(velmerenApiRepoProvider);
  }

  public static PaymentOptionsPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new PaymentOptionsPresenter(velmerenApiRepo);
  }
}
