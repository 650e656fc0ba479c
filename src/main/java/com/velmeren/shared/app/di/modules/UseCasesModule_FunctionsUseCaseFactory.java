/*
 * Supplies a FunctionsUseCase from a FunctionsRepo and the local user through
 * UseCasesModule.functionsUseCase(). The factory only stores providers. Each get() resolves both
 * providers and calls the module again, so the factory does not cache the use case.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FunctionsUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_FunctionsUseCaseFactory implements Factory<FunctionsUseCase> {
  private final UseCasesModule module;

  private final Provider<FunctionsRepo> functionsRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_FunctionsUseCaseFactory(UseCasesModule module,
      Provider<FunctionsRepo> functionsRepoProvider, Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.functionsRepoProvider = functionsRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FunctionsUseCase get() {
    // The functions repo is resolved before the local user, in the module method's parameter
    // order; if either provider throws, the module is not called.
    return functionsUseCase(module, functionsRepoProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_FunctionsUseCaseFactory create(UseCasesModule module,
      Provider<FunctionsRepo> functionsRepoProvider, Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_FunctionsUseCaseFactory(module, functionsRepoProvider, localUserProvider);
  }

  public static FunctionsUseCase functionsUseCase(UseCasesModule instance,
      FunctionsRepo functionsRepo, ILocalUser localUser) {
    // A null from the module raises NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.functionsUseCase(functionsRepo, localUser));
  }
}
