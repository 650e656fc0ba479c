/*
 * Supplies UserUseCase by calling UseCasesModule.userUseCase with the concrete VelmerenApiRepo,
 * the local user and a FinanceDataUseCase. get() pulls one value from each of the three providers
 * and passes them to the static helper, which rejects a null result. create and the constructor
 * only store the module and the providers.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_UserUseCaseFactory implements Factory<UserUseCase> {
  private final UseCasesModule module;

  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Another use case is injected here, so every get() first fetches or builds a FinanceDataUseCase
   * through this provider before the UserUseCase exists.
   */
  private final Provider<FinanceDataUseCase> financeDataUseCaseProvider;

  public UseCasesModule_UserUseCaseFactory(UseCasesModule module,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider, Provider<ILocalUser> localUserProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider) {
    this.module = module;
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
    this.localUserProvider = localUserProvider;
    this.financeDataUseCaseProvider = financeDataUseCaseProvider;
  }

  @Override
  public UserUseCase get() {
    return userUseCase(module, mVelmerenApiRepoProvider.get(), localUserProvider.get(), financeDataUseCaseProvider.get());
  }

  public static UseCasesModule_UserUseCaseFactory create(UseCasesModule module,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider, Provider<ILocalUser> localUserProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider) {
    return new UseCasesModule_UserUseCaseFactory(module, mVelmerenApiRepoProvider, localUserProvider, financeDataUseCaseProvider);
  }

  public static UserUseCase userUseCase(UseCasesModule instance, VelmerenApiRepo velmerenApiRepo,
      ILocalUser localUser, FinanceDataUseCase financeDataUseCase) {
    // This static form builds a UserUseCase from values that are already resolved, with no
    // Provider involved. A null from the module still throws.
    return Preconditions.checkNotNullFromProvides(instance.userUseCase(velmerenApiRepo, localUser, financeDataUseCase));
  }
}
