/*
 * Creates PaymentAddDebitCardPresenter objects from one VelmerenApiRepo provider. Each get fetches
 * the repository and builds a new presenter through newInstance, and create is a static wrapper
 * around the constructor.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentAddDebitCardPresenter_Factory
    implements Factory<PaymentAddDebitCardPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public PaymentAddDebitCardPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public PaymentAddDebitCardPresenter get() {
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static PaymentAddDebitCardPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new PaymentAddDebitCardPresenter_Factory(velmerenApiRepoProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static PaymentAddDebitCardPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new PaymentAddDebitCardPresenter(velmerenApiRepo);
  }
}
