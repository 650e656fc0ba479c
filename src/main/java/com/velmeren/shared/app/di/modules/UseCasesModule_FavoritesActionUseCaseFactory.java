/*
 * Supplies a FavoritesActionUseCase by passing an ExpertListRepo, the IVelmerenApiRepo interface
 * binding, the local user and Gson to UseCasesModule.favoritesActionUseCase(). The same four
 * dependency types also feed the expert details and expert listing use cases, which take a
 * FavoritesActionUseCase as an input. Each get() resolves all four providers and asks the module
 * for a new result, keeping nothing between calls.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_FavoritesActionUseCaseFactory implements Factory<FavoritesActionUseCase> {
  private final UseCasesModule module;

  private final Provider<ExpertListRepo> expertListRepoProvider;

  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<Gson> gsonProvider;

  public UseCasesModule_FavoritesActionUseCaseFactory(UseCasesModule module,
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<ILocalUser> localUserProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.expertListRepoProvider = expertListRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.localUserProvider = localUserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoritesActionUseCase get() {
    // Resolution order is list repo, API repo, local user, then Gson, matching the module method's
    // parameters.
    return favoritesActionUseCase(module, expertListRepoProvider.get(), velmerenApiRepoProvider.get(), localUserProvider.get(), gsonProvider.get());
  }

  public static UseCasesModule_FavoritesActionUseCaseFactory create(UseCasesModule module,
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<ILocalUser> localUserProvider,
      Provider<Gson> gsonProvider) {
    return new UseCasesModule_FavoritesActionUseCaseFactory(module, expertListRepoProvider, velmerenApiRepoProvider, localUserProvider, gsonProvider);
  }

  public static FavoritesActionUseCase favoritesActionUseCase(UseCasesModule instance,
      ExpertListRepo expertListRepo, IVelmerenApiRepo velmerenApiRepo, ILocalUser localUser,
      Gson gson) {
    // The static form lets wiring code build the use case from ready objects without a factory; a
    // null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.favoritesActionUseCase(expertListRepo, velmerenApiRepo, localUser, gson));
  }
}
