/*
 * Builds ExpertListingsUseCaseImpl from five dependencies: the expert list repo, the
 * IVelmerenApiRepo interface, the favourites use case, the local user and Gson. It matches the
 * expert-details factory minus NmdsUseCase, so a listings use case can be built with no NMDS
 * dependencies. get() resolves the five providers in order and calls the constructor through
 * newInstance, returning a new object on each call.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertListingsUseCaseImpl_Factory implements Factory<ExpertListingsUseCaseImpl> {
  private final Provider<ExpertListRepo> expertListRepoProvider;

  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  /**
   * Because a use case is nested here, building a listings use case also resolves whatever
   * FavoritesActionUseCase is bound to.
   */
  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<Gson> gsonProvider;

  public ExpertListingsUseCaseImpl_Factory(Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<Gson> gsonProvider) {
    this.expertListRepoProvider = expertListRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpertListingsUseCaseImpl get() {
    // If any provider throws, the call ends without building anything, and this factory keeps no
    // partial state.
    return newInstance(expertListRepoProvider.get(), velmerenApiRepoProvider.get(), favoritesActionUseCaseProvider.get(), localUserProvider.get(), gsonProvider.get());
  }

  public static ExpertListingsUseCaseImpl_Factory create(
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<Gson> gsonProvider) {
    return new ExpertListingsUseCaseImpl_Factory(expertListRepoProvider, velmerenApiRepoProvider, favoritesActionUseCaseProvider, localUserProvider, gsonProvider);
  }

  public static ExpertListingsUseCaseImpl newInstance(ExpertListRepo expertListRepo,
      IVelmerenApiRepo velmerenApiRepo, FavoritesActionUseCase favoritesActionUseCase,
      ILocalUser localUser, Gson gson) {
    // Static entry point for building from values that are already resolved; get() is exactly this
    // call with each provider's value.
    return new ExpertListingsUseCaseImpl(expertListRepo, velmerenApiRepo, favoritesActionUseCase, localUser, gson);
  }
}
