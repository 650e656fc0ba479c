/*
 * Supplies an ExpertListingsUseCase from an ExpertListRepo, a FavoritesActionUseCase, the
 * IVelmerenApiRepo interface binding, the local user and Gson. Construction is delegated to
 * UseCasesModule.expertListingUseCase(). Nothing is resolved when the factory is built. Each get()
 * pulls every provider and calls the module once, returning its result after a null check.
 * create() and the static expertListingUseCase() give the same construction, the first through a
 * factory instance and the second without one.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ExpertListingUseCaseFactory implements Factory<ExpertListingsUseCase> {
  private final UseCasesModule module;

  private final Provider<ExpertListRepo> expertListRepoProvider;

  /**
   * Another use case taken as input, so resolving this provider may in turn build that use case's
   * own dependencies.
   */
  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<Gson> gsonProvider;

  public UseCasesModule_ExpertListingUseCaseFactory(UseCasesModule module,
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<ILocalUser> localUserProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.expertListRepoProvider = expertListRepoProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.localUserProvider = localUserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpertListingsUseCase get() {
    // The favorites use case is resolved before the API repo, matching the module method's
    // parameter order; all five providers are resolved on every call.
    return expertListingUseCase(module, expertListRepoProvider.get(), favoritesActionUseCaseProvider.get(), velmerenApiRepoProvider.get(), localUserProvider.get(), gsonProvider.get());
  }

  public static UseCasesModule_ExpertListingUseCaseFactory create(UseCasesModule module,
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<ILocalUser> localUserProvider,
      Provider<Gson> gsonProvider) {
    return new UseCasesModule_ExpertListingUseCaseFactory(module, expertListRepoProvider, favoritesActionUseCaseProvider, velmerenApiRepoProvider, localUserProvider, gsonProvider);
  }

  public static ExpertListingsUseCase expertListingUseCase(UseCasesModule instance,
      ExpertListRepo expertListRepo, FavoritesActionUseCase favoritesActionUseCase,
      IVelmerenApiRepo velmerenApiRepo, ILocalUser localUser, Gson gson) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.expertListingUseCase(expertListRepo, favoritesActionUseCase, velmerenApiRepo, localUser, gson));
  }
}
