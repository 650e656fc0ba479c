/*
 * Fills the seven injectable fields of an ExpertDetailsPresenter that already exists. Five are
 * declared on ExpertDetailsPresenterBase and are set through that class's static injectors. The
 * other two are declared on ExpertDetailsPresenter and are set through the static methods here.
 * The injector holds one provider per field and asks each for a value on every injectMembers call.
 * ExpertDetailsPresenter_Factory also calls the two static methods after constructing a presenter,
 * so renaming or retyping those fields affects both classes.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.NmdsUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertDetailsPresenter_MembersInjector implements MembersInjector<ExpertDetailsPresenter> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<NmdsUseCase> nmdsUseCaseProvider;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  public ExpertDetailsPresenter_MembersInjector(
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

  public static MembersInjector<ExpertDetailsPresenter> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    return new ExpertDetailsPresenter_MembersInjector(
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        nmdsUseCaseProvider,
        customApolloClientProvider,
        localUserProvider,
        userUseCaseProvider,
        favoritesActionUseCaseProvider);
  }

  /**
   * Superclass fields are set first, then userUseCase and favoritesActionUseCase, matching the
   * order in ExpertDetailsPresenter_Factory.get. If any provider throws, the fields after it keep
   * whatever values they had before this call.
   */
  @Override
  public void injectMembers(ExpertDetailsPresenter instance) {
    ExpertDetailsPresenterBase_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectNmdsUseCase(instance, nmdsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectCustomApolloClient(instance, customApolloClientProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectFavoritesActionUseCase(instance, favoritesActionUseCaseProvider.get());
  }

  /**
   * The field is assigned directly, so it must be reachable from this package. A null argument is
   * stored without any check.
   */
  public static void injectUserUseCase(ExpertDetailsPresenter instance,
      UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  /**
   * The value is taken as given rather than from a provider, so any caller holding a presenter can
   * set this field with any instance.
   */
  public static void injectFavoritesActionUseCase(ExpertDetailsPresenter instance,
      FavoritesActionUseCase favoritesActionUseCase) {
    instance.favoritesActionUseCase = favoritesActionUseCase;
  }
}
