/*
 * Supplies a CallAdvisorUseCase by resolving four dependencies from their providers and passing
 * them, with the module, to UseCasesModule.callAdvisorUseCase(). The factory stores only
 * providers, so nothing is built until get() runs. It keeps no instance between calls: each get()
 * asks every provider again and calls the module method again. The static create() and
 * callAdvisorUseCase() let wiring code build the factory or invoke the module method without one.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.CallAdvisorUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepo;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_CallAdvisorUseCaseFactory implements Factory<CallAdvisorUseCase> {
  private final UseCasesModule module;

  private final Provider<CallAdvisorRepo> callAdvisorRepoProvider;

  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_CallAdvisorUseCaseFactory(UseCasesModule module,
      Provider<CallAdvisorRepo> callAdvisorRepoProvider,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.callAdvisorRepoProvider = callAdvisorRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.gsonProvider = gsonProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public CallAdvisorUseCase get() {
    // Providers are queried left to right in argument order. Whether the repos, Gson and local
    // user are shared or new on each call depends on how those providers are scoped.
    return callAdvisorUseCase(module, callAdvisorRepoProvider.get(), velmerenApiRepoProvider.get(), gsonProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_CallAdvisorUseCaseFactory create(UseCasesModule module,
      Provider<CallAdvisorRepo> callAdvisorRepoProvider,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_CallAdvisorUseCaseFactory(module, callAdvisorRepoProvider, velmerenApiRepoProvider, gsonProvider, localUserProvider);
  }

  public static CallAdvisorUseCase callAdvisorUseCase(UseCasesModule instance,
      CallAdvisorRepo callAdvisorRepo, VelmerenApiRepo velmerenApiRepo, Gson gson, ILocalUser localUser) {
    return Preconditions.checkNotNullFromProvides(instance.callAdvisorUseCase(callAdvisorRepo, velmerenApiRepo, gson, localUser));
  }
}
