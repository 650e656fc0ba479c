/*
 * Builds a wired ExpertDetailsPresenter on each get call. It first creates the object with the
 * no-argument constructor. It then sets five fields inherited from ExpertDetailsPresenterBase
 * through that class's static injectors, and two of the presenter's own fields through
 * ExpertDetailsPresenter_MembersInjector. The seven providers are held from construction and each
 * is queried once per get. The factory keeps no presenter of its own and returns a new one every
 * time. Unlike ExpertDetailsPresenter_MembersInjector, which only fills an existing object, this
 * class does construction and field injection in one step.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.NmdsUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertDetailsPresenter_Factory implements Factory<ExpertDetailsPresenter> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<NmdsUseCase> nmdsUseCaseProvider;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  public ExpertDetailsPresenter_Factory(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.nmdsUseCaseProvider = nmdsUseCaseProvider;
    this.customApolloClientProvider = customApolloClientProvider;
    this.localUserProvider = localUserProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
  }

  /**
   * Base-class fields are set before subclass fields, the same order
   * ExpertDetailsPresenter_MembersInjector.injectMembers uses. The presenter's constructor runs
   * before any of these assignments, so it cannot see values supplied by this factory.
   */
  @Override
  public ExpertDetailsPresenter get() {
    ExpertDetailsPresenter instance = newInstance();
    ExpertDetailsPresenterBase_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectNmdsUseCase(instance, nmdsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectCustomApolloClient(instance, customApolloClientProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    ExpertDetailsPresenter_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    ExpertDetailsPresenter_MembersInjector.injectFavoritesActionUseCase(instance, favoritesActionUseCaseProvider.get());
    return instance;
  }

  /**
   * This only wraps the providers. None of them is queried until get is called.
   */
  public static ExpertDetailsPresenter_Factory create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    return new ExpertDetailsPresenter_Factory(
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        nmdsUseCaseProvider,
        customApolloClientProvider,
        localUserProvider,
        userUseCaseProvider,
        favoritesActionUseCaseProvider);
  }

  /**
   * Returns a bare presenter. None of the seven fields this factory injects are set on it yet.
   */
  public static ExpertDetailsPresenter newInstance() {
    return new ExpertDetailsPresenter();
  }
}
