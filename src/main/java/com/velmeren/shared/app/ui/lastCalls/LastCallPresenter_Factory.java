/*
 * Supplies LastCallPresenter instances for dependency injection, each built around a
 * VelmerenApiRepo.
 */
package com.velmeren.shared.app.ui.lastCalls;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LastCallPresenter_Factory implements Factory<LastCallPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  public LastCallPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
  }

  @Override
  public LastCallPresenter get() {
    // The repository provider is queried on every get(), so each presenter receives whatever that
    // provider returns at that moment.
    return newInstance(velmerenApiRepoProvider.get());
  }

  public static LastCallPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider) {
    return new LastCallPresenter_Factory(velmerenApiRepoProvider);
  }

  // Lets callers construct a presenter from a repository they already hold, without going through
  // a provider.
  public static LastCallPresenter newInstance(VelmerenApiRepo velmerenApiRepo) {
    return new LastCallPresenter(velmerenApiRepo);
  }
}
