/*
 * Supplies a FinanceDataUseCase built by UseCasesModule.financeDataUseCase() from the
 * IVelmerenApiRepo interface binding, a FinanceRepo and the local user. Providers are held until
 * get(), which resolves all three on each call. It returns a null-checked new result from the
 * module rather than a cached one.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.finance.FinanceRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_FinanceDataUseCaseFactory implements Factory<FinanceDataUseCase> {
  private final UseCasesModule module;

  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<FinanceRepo> financeRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_FinanceDataUseCaseFactory(UseCasesModule module,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<FinanceRepo> financeRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.financeRepoProvider = financeRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FinanceDataUseCase get() {
    // The API repo comes first here, unlike the other use case factories in this package where a
    // feature repo leads; the order mirrors the module method's parameters.
    return financeDataUseCase(module, velmerenApiRepoProvider.get(), financeRepoProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_FinanceDataUseCaseFactory create(UseCasesModule module,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<FinanceRepo> financeRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_FinanceDataUseCaseFactory(module, velmerenApiRepoProvider, financeRepoProvider, localUserProvider);
  }

  public static FinanceDataUseCase financeDataUseCase(UseCasesModule instance,
      IVelmerenApiRepo velmerenApiRepo, FinanceRepo financeRepo, ILocalUser localUser) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.financeDataUseCase(velmerenApiRepo, financeRepo, localUser));
  }
}
