/*
 * Supplies RedeemVoucherPresenter instances to Dagger from one API repository provider. create
 * wraps the provider, get resolves it on each call, and newInstance builds the presenter from a
 * repository the caller already has.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVoucherPresenter_Factory implements Factory<RedeemVoucherPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public RedeemVoucherPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public RedeemVoucherPresenter get() {
    // The repository is resolved on each call, not cached in this factory.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static RedeemVoucherPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new RedeemVoucherPresenter_Factory(velmerenApiRepoProvider);
  }

  public static RedeemVoucherPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new RedeemVoucherPresenter(velmerenApiRepo);
  }
}
