/*
 * Produces LoginUseCaseImpl objects for Dagger from a VelmerenAuthRepo provider and an ILocalUser
 * provider; create builds the factory and get routes through newInstance.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private final Provider<VelmerenAuthRepo> authRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public LoginUseCaseImpl_Factory(Provider<VelmerenAuthRepo> authRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.authRepoProvider = authRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // The auth repo provider is asked before the local user provider, and each call yields a new
    // LoginUseCaseImpl even when the providers return the same objects.
    return newInstance(authRepoProvider.get(), localUserProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(Provider<VelmerenAuthRepo> authRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    return new LoginUseCaseImpl_Factory(authRepoProvider, localUserProvider);
  }

  public static LoginUseCaseImpl newInstance(VelmerenAuthRepo authRepo, ILocalUser localUser) {
    return new LoginUseCaseImpl(authRepo, localUser);
  }
}
