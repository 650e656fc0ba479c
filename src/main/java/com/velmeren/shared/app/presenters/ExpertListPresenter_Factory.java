/*
 * Builds an ExpertListPresenter in two stages. First, eight dependencies go through its
 * constructor. Then six fields declared on its BaseViewModel superclass are set through
 * BaseViewModel_MembersInjector. The fourteen providers are fixed at construction, each is queried
 * once per get call, and every call yields a new presenter. Expert details, expert listings and
 * local user are each requested twice through separate providers, once for the constructor and
 * once for the base-class fields. Whether the presenter gets the same instance in both places
 * depends only on what those providers return.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;
import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertListPresenter_Factory implements Factory<ExpertListPresenter> {
  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<ApplicationComponent> componentProvider;

  private final Provider<RxBus> eventBusProvider;

  /**
   * This is kept apart from expertDetailsUseCaseProvider even though the type is the same. This
   * one feeds the BaseViewModel field, while the other feeds the constructor argument.
   */
  private final Provider<ExpertDetailsUseCase> baseExpertDetailsUseCaseProvider;

  /**
   * This feeds the inherited listings field; expertListingsUseCaseProvider feeds the constructor.
   */
  private final Provider<ExpertListingsUseCase> baseExpertListingsUseCaseProvider;

  /**
   * This feeds BaseViewModel's local user field; localUserProvider feeds the constructor.
   */
  private final Provider<ILocalUser> baseLocalUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public ExpertListPresenter_Factory(Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ILocalUser> localUserProvider,
      Provider<ApplicationComponent> componentProvider, Provider<RxBus> eventBusProvider,
      Provider<ExpertDetailsUseCase> baseExpertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> baseExpertListingsUseCaseProvider,
      Provider<ILocalUser> baseLocalUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.componentProvider = componentProvider;
    this.eventBusProvider = eventBusProvider;
    this.baseExpertDetailsUseCaseProvider = baseExpertDetailsUseCaseProvider;
    this.baseExpertListingsUseCaseProvider = baseExpertListingsUseCaseProvider;
    this.baseLocalUserProvider = baseLocalUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * All eight constructor arguments are resolved before the object exists. The base-class fields
   * are assigned only afterwards, so the constructor runs before any of the six BaseViewModel
   * fields are set by this factory. For example, if baseLocalUserProvider returns object B and
   * localUserProvider returns object A, the constructor receives A and the inherited field ends up
   * holding B.
   */
  @Override
  public ExpertListPresenter get() {
    ExpertListPresenter instance = newInstance(velmerenApiRepoProvider.get(), expertListingsUseCaseProvider.get(), expertDetailsUseCaseProvider.get(), favoritesActionUseCaseProvider.get(), userUseCaseProvider.get(), localUserProvider.get(), componentProvider.get(), eventBusProvider.get());
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, baseExpertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, baseExpertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, baseLocalUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor exactly. Three pairs share a type
   * (ExpertDetailsUseCase, ExpertListingsUseCase and ILocalUser), so swapping the members of a
   * pair still compiles but wires the wrong provider.
   */
  public static ExpertListPresenter_Factory create(
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<RxBus> eventBusProvider,
      Provider<ExpertDetailsUseCase> baseExpertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> baseExpertListingsUseCaseProvider,
      Provider<ILocalUser> baseLocalUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new ExpertListPresenter_Factory(velmerenApiRepoProvider, expertListingsUseCaseProvider, expertDetailsUseCaseProvider, favoritesActionUseCaseProvider, userUseCaseProvider, localUserProvider, componentProvider, eventBusProvider, baseExpertDetailsUseCaseProvider, baseExpertListingsUseCaseProvider, baseLocalUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Passes the eight arguments straight to the constructor. The returned presenter has none of the
   * BaseViewModel fields set.
   */
  public static ExpertListPresenter newInstance(IVelmerenApiRepo velmerenApiRepo,
      ExpertListingsUseCase expertListingsUseCase, ExpertDetailsUseCase expertDetailsUseCase,
      FavoritesActionUseCase favoritesActionUseCase, UserUseCase userUseCase, ILocalUser localUser,
      ApplicationComponent component, RxBus eventBus) {
    return new ExpertListPresenter(velmerenApiRepo, expertListingsUseCase, expertDetailsUseCase, favoritesActionUseCase, userUseCase, localUser, component, eventBus);
  }
}
