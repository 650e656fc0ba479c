/*
 * Supplies FunctionsUseCaseImpl objects to Dagger by pairing a FunctionsRepo provider with an
 * ILocalUser provider; get fetches both and passes them to newInstance, which holds the only
 * constructor call.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunctionsUseCaseImpl_Factory implements Factory<FunctionsUseCaseImpl> {
  private final Provider<FunctionsRepo> functionsRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public FunctionsUseCaseImpl_Factory(Provider<FunctionsRepo> functionsRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.functionsRepoProvider = functionsRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FunctionsUseCaseImpl get() {
    // Nothing is cached here: every call asks both providers afresh and builds a separate
    // instance, so any sharing depends on what the providers return.
    return newInstance(functionsRepoProvider.get(), localUserProvider.get());
  }

  public static FunctionsUseCaseImpl_Factory create(Provider<FunctionsRepo> functionsRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    return new FunctionsUseCaseImpl_Factory(functionsRepoProvider, localUserProvider);
  }

  public static FunctionsUseCaseImpl newInstance(FunctionsRepo functionsRepo,
      ILocalUser localUser) {
    return new FunctionsUseCaseImpl(functionsRepo, localUser);
  }
}
