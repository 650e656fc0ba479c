/*
 * A Dagger Factory that builds a FavoriteListPresenter in two steps. First it pulls the four
 * constructor dependencies from their providers and passes them to the constructor, then it writes
 * six more values into the new object through BaseViewModel_MembersInjector. It holds ten
 * providers, one per value, and get() calls each of them once for every presenter it builds. The
 * expert details and listings use cases each appear twice, once for the constructor and once for
 * member injection, from separate providers, so whether the object sees one instance or two
 * depends on how those providers are bound.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListPresenter_Factory implements Factory<FavoriteListPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  /**
   * A second source of ExpertDetailsUseCase, used only for member injection after construction;
   * the constructor argument comes from expertDetailsUseCaseProvider.
   */
  private final Provider<ExpertDetailsUseCase> membersExpertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> membersExpertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * The order of the arguments matters, because several share a type and are told apart only by
   * position; for example, the third and fifth are both Provider<ExpertDetailsUseCase>.
   */
  public FavoriteListPresenter_Factory(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ExpertDetailsUseCase> membersExpertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> membersExpertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
    this.membersExpertDetailsUseCaseProvider = membersExpertDetailsUseCaseProvider;
    this.membersExpertListingsUseCaseProvider = membersExpertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Construction runs first because the injector needs an existing instance, and the six injected
   * values are set only after the constructor has finished, so the constructor cannot rely on
   * them.
   */
  @Override
  public FavoriteListPresenter get() {
    FavoriteListPresenter instance = newInstance(velmerenApiRepoProvider.get(),
        expertListingsUseCaseProvider.get(),
        expertDetailsUseCaseProvider.get(),
        favoritesActionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, membersExpertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, membersExpertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Wraps the ten providers without calling any of them; each provider is first used when get()
   * runs.
   */
  public static FavoriteListPresenter_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider,
      Provider<ExpertDetailsUseCase> membersExpertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> membersExpertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new FavoriteListPresenter_Factory(velmerenApiRepoProvider, expertListingsUseCaseProvider, expertDetailsUseCaseProvider, favoritesActionUseCaseProvider, membersExpertDetailsUseCaseProvider, membersExpertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Calls the constructor only, so a presenter made here has none of the six member values until
   * FavoriteListPresenter_MembersInjector runs on it.
   */
  public static FavoriteListPresenter newInstance(VelmerenApiRepo velmerenApiRepo,
      ExpertListingsUseCase expertListingsUseCase, ExpertDetailsUseCase expertDetailsUseCase,
      FavoritesActionUseCase favoritesActionUseCase) {
    return new FavoriteListPresenter(velmerenApiRepo, expertListingsUseCase, expertDetailsUseCase, favoritesActionUseCase);
  }
}
