/*
 * Supplies a CallbackAdvisorUseCase from two timeslot repositories (queries and mutations), the
 * concrete VelmerenApiRepo, Gson and the local user, passed to
 * UseCasesModule.callbackAdvisorUseCase(). Dependencies stay behind providers until get() is
 * called. get() then builds a new use case through the module every time instead of caching one.
 * create() and the static callbackAdvisorUseCase() give the same construction, the first through a
 * factory instance and the second without one.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.CallbackAdvisorUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_CallbackAdvisorUseCaseFactory implements Factory<CallbackAdvisorUseCase> {
  private final UseCasesModule module;

  private final Provider<TimeslotsProviderQueriesRepo> timeslotsProviderQueriesRepoProvider;

  /**
   * Holds the mutations repository even though its name differs from the static method's
   * timeslotsProviderMutationsRepo parameter; the two are matched only by position.
   */
  private final Provider<TimeslotsProviderMutationsRepo> apolloTimeslotsProviderMutationsRepoProvider;

  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_CallbackAdvisorUseCaseFactory(UseCasesModule module,
      Provider<TimeslotsProviderQueriesRepo> timeslotsProviderQueriesRepoProvider,
      Provider<TimeslotsProviderMutationsRepo> apolloTimeslotsProviderMutationsRepoProvider,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.timeslotsProviderQueriesRepoProvider = timeslotsProviderQueriesRepoProvider;
    this.apolloTimeslotsProviderMutationsRepoProvider = apolloTimeslotsProviderMutationsRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.gsonProvider = gsonProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public CallbackAdvisorUseCase get() {
    // Each call resolves all five providers in order, queries before mutations, and delegates to
    // the module. A null result from the module raises NullPointerException in
    // checkNotNullFromProvides.
    return callbackAdvisorUseCase(module, timeslotsProviderQueriesRepoProvider.get(), apolloTimeslotsProviderMutationsRepoProvider.get(), velmerenApiRepoProvider.get(), gsonProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_CallbackAdvisorUseCaseFactory create(UseCasesModule module,
      Provider<TimeslotsProviderQueriesRepo> timeslotsProviderQueriesRepoProvider,
      Provider<TimeslotsProviderMutationsRepo> apolloTimeslotsProviderMutationsRepoProvider,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_CallbackAdvisorUseCaseFactory(module, timeslotsProviderQueriesRepoProvider, apolloTimeslotsProviderMutationsRepoProvider, velmerenApiRepoProvider, gsonProvider, localUserProvider);
  }

  public static CallbackAdvisorUseCase callbackAdvisorUseCase(UseCasesModule instance,
      TimeslotsProviderQueriesRepo timeslotsProviderQueriesRepo,
      TimeslotsProviderMutationsRepo timeslotsProviderMutationsRepo, VelmerenApiRepo velmerenApiRepo,
      Gson gson, ILocalUser localUser) {
    // The module receives already resolved objects, not providers, so it cannot defer or skip
    // creating any of them.
    return Preconditions.checkNotNullFromProvides(instance.callbackAdvisorUseCase(timeslotsProviderQueriesRepo, timeslotsProviderMutationsRepo, velmerenApiRepo, gson, localUser));
  }
}
