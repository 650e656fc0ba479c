/*
 * Builds FavoritesActionUseCaseImpl from four dependencies: the expert list repo,
 * IVelmerenApiRepo, Gson and the local user. get() resolves the four providers in order and passes
 * them to newInstance, which calls the constructor with no null check, so each call yields a new
 * instance.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesActionUseCaseImpl_Factory implements Factory<FavoritesActionUseCaseImpl> {
  private final Provider<ExpertListRepo> expertListRepoProvider;

  /**
   * Uses the same interface key as the callback, expert-details and expert-listings factories, so
   * all four share whatever IVelmerenApiRepo binding the graph supplies.
   */
  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILocalUser> localUserProvider;

  public FavoritesActionUseCaseImpl_Factory(Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    this.expertListRepoProvider = expertListRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.gsonProvider = gsonProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FavoritesActionUseCaseImpl get() {
    return newInstance(expertListRepoProvider.get(), velmerenApiRepoProvider.get(), gsonProvider.get(), localUserProvider.get());
  }

  public static FavoritesActionUseCaseImpl_Factory create(
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    return new FavoritesActionUseCaseImpl_Factory(expertListRepoProvider, velmerenApiRepoProvider, gsonProvider, localUserProvider);
  }

  /**
   * Here Gson comes before the local user, whereas the expert details and listings constructors
   * put the local user first. A mismatch would not compile, because the types differ.
   */
  public static FavoritesActionUseCaseImpl newInstance(ExpertListRepo expertListRepo,
      IVelmerenApiRepo velmerenApiRepo, Gson gson, ILocalUser localUser) {
    return new FavoritesActionUseCaseImpl(expertListRepo, velmerenApiRepo, gson, localUser);
  }
}
