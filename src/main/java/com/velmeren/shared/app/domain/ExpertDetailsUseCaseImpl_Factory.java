/*
 * Builds ExpertDetailsUseCaseImpl from six dependencies, two of which are other use cases:
 * NmdsUseCase and FavoritesActionUseCase. If the NmdsUseCase binding is the one
 * UseCasesModule_NmdsUseCaseFactory supplies, resolving an expert-details use case also resolves
 * the Apollo client, NMDS repos and GQL helper. get() queries the six providers in constructor
 * order and passes the values to newInstance.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertDetailsUseCaseImpl_Factory implements Factory<ExpertDetailsUseCaseImpl> {
  private final Provider<ExpertListRepo> expertListRepoProvider;

  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  /**
   * Among the factories in this set, only this one takes NmdsUseCase. That dependency is the main
   * difference from the expert listings factory.
   */
  private final Provider<NmdsUseCase> nmdsUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<Gson> gsonProvider;

  public ExpertDetailsUseCaseImpl_Factory(Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<Gson> gsonProvider) {
    this.expertListRepoProvider = expertListRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.nmdsUseCaseProvider = nmdsUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpertDetailsUseCaseImpl get() {
    // The nested use cases are resolved before the constructor runs, so their own providers are
    // queried during this call.
    return newInstance(expertListRepoProvider.get(), velmerenApiRepoProvider.get(), nmdsUseCaseProvider.get(), favoritesActionUseCaseProvider.get(), localUserProvider.get(), gsonProvider.get());
  }

  public static ExpertDetailsUseCaseImpl_Factory create(
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<Gson> gsonProvider) {
    return new ExpertDetailsUseCaseImpl_Factory(expertListRepoProvider, velmerenApiRepoProvider, nmdsUseCaseProvider, favoritesActionUseCaseProvider, localUserProvider, gsonProvider);
  }

  public static ExpertDetailsUseCaseImpl newInstance(ExpertListRepo expertListRepo,
      IVelmerenApiRepo velmerenApiRepo, NmdsUseCase nmdsUseCase,
      FavoritesActionUseCase favoritesActionUseCase, ILocalUser localUser, Gson gson) {
    // The arguments go to the constructor in parameter order, and no null check is made on them or
    // on the result.
    return new ExpertDetailsUseCaseImpl(expertListRepo, velmerenApiRepo, nmdsUseCase, favoritesActionUseCase, localUser, gson);
  }
}
