/*
 * A Dagger Factory for PopularExpertListPresenter, holding one provider for each of the four use
 * cases the presenter's constructor takes. get reads every provider once, in the order listings,
 * details, user, favorites, and builds a new presenter from the four values each time it is
 * called. create wraps four providers in a new factory without reading them. newInstance builds a
 * presenter directly from four ready values, passing them in the constructor's parameter order.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularExpertListPresenter_Factory implements Factory<PopularExpertListPresenter> {
  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  public PopularExpertListPresenter_Factory(
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
  }

  @Override
  public PopularExpertListPresenter get() {
    // Providers are read at each get call rather than when the factory is created, so each
    // presenter receives whatever the providers supply at that moment.
    return newInstance(expertListingsUseCaseProvider.get(), expertDetailsUseCaseProvider.get(), userUseCaseProvider.get(), favoritesActionUseCaseProvider.get());
  }

  public static PopularExpertListPresenter_Factory create(
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    return new PopularExpertListPresenter_Factory(expertListingsUseCaseProvider, expertDetailsUseCaseProvider, userUseCaseProvider, favoritesActionUseCaseProvider);
  }

  public static PopularExpertListPresenter newInstance(ExpertListingsUseCase expertListingsUseCase,
      ExpertDetailsUseCase expertDetailsUseCase, UserUseCase userUseCase,
      FavoritesActionUseCase favoritesActionUseCase) {
    return new PopularExpertListPresenter(expertListingsUseCase, expertDetailsUseCase, userUseCase, favoritesActionUseCase);
  }
}
