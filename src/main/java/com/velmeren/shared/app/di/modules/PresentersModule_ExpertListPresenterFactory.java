/*
 * Builds an ExpertListPresenter for injection from eight dependencies: an IVelmerenApiRepo, four
 * use cases (listings, details, favorites actions and user), the ILocalUser, the
 * ApplicationComponent and an RxBus. get pulls each from its own provider and passes them, with
 * the PresentersModule, to expertListPresenter. That call's result is checked for null. The static
 * expertListPresenter repeats only the module call and check, so a caller that already holds all
 * eight objects can build a presenter without providers. The parameter order of the constructor,
 * create, get and the static method must stay aligned, because several providers differ only in
 * their type argument.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.velmeren.shared.app.presenters.ExpertListPresenter;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ExpertListPresenterFactory
    implements Factory<ExpertListPresenter> {
  private final PresentersModule module;

  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<ApplicationComponent> componentProvider;

  /**
   * The bus is resolved like every other dependency, on each get. Whether presenters share one bus
   * depends on how the RxBus binding is scoped.
   */
  private final Provider<RxBus> rxBusProvider;

  /**
   * Every argument is stored as a provider and none is called here. A missing or failing
   * dependency only shows up when get runs.
   */
  public PresentersModule_ExpertListPresenterFactory(
      PresentersModule module,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<RxBus> rxBusProvider) {
    this.module = module;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.componentProvider = componentProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ExpertListPresenter get() {
    // The eight providers are queried left to right in the listed order. For example, if
    // userUseCaseProvider throws, the repo and the three use case providers before it have already
    // been called, but localUserProvider, componentProvider and rxBusProvider have not.
    return expertListPresenter(
        module,
        velmerenApiRepoProvider.get(),
        expertListingsUseCaseProvider.get(),
        expertDetailsUseCaseProvider.get(),
        favoritesActionUseCaseProvider.get(),
        userUseCaseProvider.get(),
        localUserProvider.get(),
        componentProvider.get(),
        rxBusProvider.get());
  }

  public static PresentersModule_ExpertListPresenterFactory create(
      PresentersModule module,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<RxBus> rxBusProvider) {
    return new PresentersModule_ExpertListPresenterFactory(
        module,
        velmerenApiRepoProvider,
        expertListingsUseCaseProvider,
        expertDetailsUseCaseProvider,
        favoritesActionUseCaseProvider,
        userUseCaseProvider,
        localUserProvider,
        componentProvider,
        rxBusProvider);
  }

  /**
   * Positional order matters here. Swapping two arguments of the same interface type would still
   * compile only if their types match, so keep this list aligned with the module method's
   * parameters.
   */
  public static ExpertListPresenter expertListPresenter(
      PresentersModule instance,
      IVelmerenApiRepo repo,
      ExpertListingsUseCase eluc,
      ExpertDetailsUseCase educ,
      FavoritesActionUseCase fauc,
      UserUseCase uuc,
      ILocalUser user,
      ApplicationComponent component,
      RxBus bus) {
    // A null presenter from the module becomes a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.expertListPresenter(repo, eluc, educ, fauc, uuc, user, component, bus));
  }
}
