/*
 * Wires login construction into Dagger: get() resolves the auth repository and local user
 * providers and passes them to UseCasesModule.loginUseCase(), returning its result after a null
 * check. No instance is cached, so each get() asks the module again.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LoginUseCase, which takes the concrete VelmerenAuthRepo plus the local user.
 */
public final class UseCasesModule_LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final UseCasesModule module;

  private final Provider<VelmerenAuthRepo> authRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_LoginUseCaseFactory(UseCasesModule module,
      Provider<VelmerenAuthRepo> authRepoProvider, Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.authRepoProvider = authRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public LoginUseCase get() {
    // The auth repo is resolved before the local user; a provider failure stops the call before
    // the module runs.
    return loginUseCase(module, authRepoProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_LoginUseCaseFactory create(UseCasesModule module,
      Provider<VelmerenAuthRepo> authRepoProvider, Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_LoginUseCaseFactory(module, authRepoProvider, localUserProvider);
  }

  public static LoginUseCase loginUseCase(UseCasesModule instance, VelmerenAuthRepo authRepo,
      ILocalUser localUser) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // LoginUseCase.
    return Preconditions.checkNotNullFromProvides(instance.loginUseCase(authRepo, localUser));
  }
}
