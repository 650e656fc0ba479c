/*
 * Builds CallAdvisorUseCaseImpl by calling its constructor directly, with no module method in
 * between. get() asks the four providers, in order, for the call advisor repo, Gson, the concrete
 * API repo and the local user, then passes them to newInstance. Unlike the module-backed
 * factories, there is no null check on the result, because a constructor cannot return null.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepo;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CallAdvisorUseCaseImpl by calling its constructor directly. This binding needs the
 * concrete VelmerenApiRepo, not the IVelmerenApiRepo interface.
 */
public final class CallAdvisorUseCaseImpl_Factory implements Factory<CallAdvisorUseCaseImpl> {
  private final Provider<CallAdvisorRepo> callAdvisorRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public CallAdvisorUseCaseImpl_Factory(Provider<CallAdvisorRepo> callAdvisorRepoProvider,
      Provider<Gson> gsonProvider, Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.callAdvisorRepoProvider = callAdvisorRepoProvider;
    this.gsonProvider = gsonProvider;
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public CallAdvisorUseCaseImpl get() {
    // Each call builds a new CallAdvisorUseCaseImpl; sharing one instance needs a scoped wrapper
    // around this factory.
    return newInstance(callAdvisorRepoProvider.get(), gsonProvider.get(), mVelmerenApiRepoProvider.get(), localUserProvider.get());
  }

  public static CallAdvisorUseCaseImpl_Factory create(
      Provider<CallAdvisorRepo> callAdvisorRepoProvider, Provider<Gson> gsonProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider, Provider<ILocalUser> localUserProvider) {
    return new CallAdvisorUseCaseImpl_Factory(callAdvisorRepoProvider, gsonProvider, mVelmerenApiRepoProvider, localUserProvider);
  }

  /**
   * Builds the use case from values that are already resolved, without providers. get() is exactly
   * this call, fed with each provider's value.
   */
  public static CallAdvisorUseCaseImpl newInstance(CallAdvisorRepo callAdvisorRepo, Gson gson,
      VelmerenApiRepo mVelmerenApiRepo, ILocalUser localUser) {
    return new CallAdvisorUseCaseImpl(callAdvisorRepo, gson, mVelmerenApiRepo, localUser);
  }
}
