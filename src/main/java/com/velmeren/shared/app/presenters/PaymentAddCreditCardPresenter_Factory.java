/*
 * Creates PaymentAddCreditCardPresenter objects from one VelmerenApiRepo provider. Each get
 * fetches the repository again and passes it to the constructor through newInstance.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentAddCreditCardPresenter_Factory
    implements Factory<PaymentAddCreditCardPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public PaymentAddCreditCardPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public PaymentAddCreditCardPresenter get() {
    // Returns a new presenter on every call; whether the repository is shared depends on the
    // provider.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static PaymentAddCreditCardPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new PaymentAddCreditCardPresenter_Factory(velmerenApiRepoProvider);
  }

  public static PaymentAddCreditCardPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new PaymentAddCreditCardPresenter(velmerenApiRepo);
  }
}
