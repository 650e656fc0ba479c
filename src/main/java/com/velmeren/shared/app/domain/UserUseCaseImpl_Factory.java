/*
 * Builds UserUseCaseImpl objects for Dagger from an IVelmerenApiRepo, an ILocalUser and a
 * FinanceDataUseCase. The third input is another use case rather than a repository, so building
 * one UserUseCaseImpl through get also pulls a FinanceDataUseCase from its provider, whatever
 * implementation that provider is bound to.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUseCaseImpl_Factory implements Factory<UserUseCaseImpl> {
  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * The field is typed as the interface, so any FinanceDataUseCase the object graph supplies fits
   * here.
   */
  private final Provider<FinanceDataUseCase> financeDataUseCaseProvider;

  public UserUseCaseImpl_Factory(Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.localUserProvider = localUserProvider;
    this.financeDataUseCaseProvider = financeDataUseCaseProvider;
  }

  @Override
  public UserUseCaseImpl get() {
    // Providers are asked in the order API repo, local user, then finance use case, and a fresh
    // UserUseCaseImpl comes back on every call.
    return newInstance(velmerenApiRepoProvider.get(), localUserProvider.get(), financeDataUseCaseProvider.get());
  }

  public static UserUseCaseImpl_Factory create(Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider) {
    return new UserUseCaseImpl_Factory(velmerenApiRepoProvider, localUserProvider, financeDataUseCaseProvider);
  }

  public static UserUseCaseImpl newInstance(IVelmerenApiRepo velmerenApiRepo, ILocalUser localUser,
      FinanceDataUseCase financeDataUseCase) {
    return new UserUseCaseImpl(velmerenApiRepo, localUser, financeDataUseCase);
  }
}
