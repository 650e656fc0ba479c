/*
 * Supplies an ExpertDetailsUseCase by passing six resolved dependencies, two of them other use
 * cases, to UseCasesModule.expertDetailsUseCase(). The factory keeps only providers. Each get()
 * resolves all of them and calls the module again, so the result is a new use case unless the
 * binding is scoped elsewhere. NmdsUseCase and FavoritesActionUseCase also arrive through
 * providers, so one get() can first trigger construction of those use cases and their own
 * dependencies. create() and the static method build the factory or call the module directly.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.NmdsUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ExpertDetailsUseCaseFactory implements Factory<ExpertDetailsUseCase> {
  private final UseCasesModule module;

  private final Provider<ExpertListRepo> expertListRepoProvider;

  /**
   * Typed as the IVelmerenApiRepo interface, unlike the call factories, which take the concrete
   * VelmerenApiRepo. These are separate bindings.
   */
  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  /**
   * Another use case supplied by its own binding; resolving it may build further objects.
   */
  private final Provider<NmdsUseCase> nmdsUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<Gson> gsonProvider;

  public UseCasesModule_ExpertDetailsUseCaseFactory(UseCasesModule module,
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.expertListRepoProvider = expertListRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.nmdsUseCaseProvider = nmdsUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExpertDetailsUseCase get() {
    // Arguments are evaluated left to right, so the expert list repo is resolved first and Gson
    // last. Any provider that throws stops construction before the module method runs.
    return expertDetailsUseCase(module, expertListRepoProvider.get(), velmerenApiRepoProvider.get(), nmdsUseCaseProvider.get(), favoritesActionUseCaseProvider.get(), localUserProvider.get(), gsonProvider.get());
  }

  public static UseCasesModule_ExpertDetailsUseCaseFactory create(UseCasesModule module,
      Provider<ExpertListRepo> expertListRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<Gson> gsonProvider) {
    return new UseCasesModule_ExpertDetailsUseCaseFactory(module, expertListRepoProvider, velmerenApiRepoProvider, nmdsUseCaseProvider, favoritesActionUseCaseProvider, localUserProvider, gsonProvider);
  }

  public static ExpertDetailsUseCase expertDetailsUseCase(UseCasesModule instance,
      ExpertListRepo expertListRepo, IVelmerenApiRepo velmerenApiRepo, NmdsUseCase nmdsUseCase,
      FavoritesActionUseCase favoritesActionUseCase, ILocalUser localUser, Gson gson) {
    // The module receives concrete objects, not providers, so it cannot defer creating the nested
    // use cases; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.expertDetailsUseCase(expertListRepo, velmerenApiRepo, nmdsUseCase, favoritesActionUseCase, localUser, gson));
  }
}
