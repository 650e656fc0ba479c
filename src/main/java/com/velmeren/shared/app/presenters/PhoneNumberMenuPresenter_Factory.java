/*
 * A Dagger Factory for PhoneNumberMenuPresenter. get reads both providers, the API repository
 * first and then the use case, and constructs a new presenter each time. create wraps two
 * providers in a new factory, and newInstance builds a presenter from the two values directly, in
 * the same order as the constructor's parameters.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberMenuPresenter_Factory implements Factory<PhoneNumberMenuPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public PhoneNumberMenuPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public PhoneNumberMenuPresenter get() {
    return newInstance(velmerenApiRepoProvider.get(), userUseCaseProvider.get());
  }

  public static PhoneNumberMenuPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<UserUseCase> userUseCaseProvider) {
    return new PhoneNumberMenuPresenter_Factory(velmerenApiRepoProvider, userUseCaseProvider);
  }

  public static PhoneNumberMenuPresenter newInstance(VelmerenApiRepo velmerenApiRepo,
      UserUseCase userUseCase) {
    return new PhoneNumberMenuPresenter(velmerenApiRepo, userUseCase);
  }
}
