/*
 * Builds FinanceDataUseCaseImpl objects for Dagger from three providers: an IVelmerenApiRepo, a
 * FinanceRepo and an ILocalUser. create wraps the providers in a factory, get pulls one value from
 * each and hands them to newInstance, and newInstance calls the constructor directly, so code that
 * already holds the plain dependencies can skip the providers.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.finance.FinanceRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceDataUseCaseImpl_Factory implements Factory<FinanceDataUseCaseImpl> {
  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<FinanceRepo> financeRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public FinanceDataUseCaseImpl_Factory(Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<FinanceRepo> financeRepoProvider, Provider<ILocalUser> localUserProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.financeRepoProvider = financeRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FinanceDataUseCaseImpl get() {
    // Each call asks every provider again and returns a new object. Arguments are evaluated left
    // to right, so a provider that throws stops the later ones from being asked.
    return newInstance(velmerenApiRepoProvider.get(), financeRepoProvider.get(), localUserProvider.get());
  }

  public static FinanceDataUseCaseImpl_Factory create(
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<FinanceRepo> financeRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    return new FinanceDataUseCaseImpl_Factory(velmerenApiRepoProvider, financeRepoProvider, localUserProvider);
  }

  public static FinanceDataUseCaseImpl newInstance(IVelmerenApiRepo velmerenApiRepo,
      FinanceRepo financeRepo, ILocalUser localUser) {
    return new FinanceDataUseCaseImpl(velmerenApiRepo, financeRepo, localUser);
  }
}
