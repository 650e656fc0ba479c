/*
 * Supplies PopularExpertListPresenter instances to Dagger by taking one value from each of four
 * providers and passing them to the presenter constructor. The static create method wraps the
 * providers in a factory, and each get call then resolves all four providers again. newInstance
 * builds a presenter straight from values the caller already has.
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

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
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
    // The order here must follow the presenter constructor: listings, details, user, then
    // favorites action use case.
    return newInstance(expertListingsUseCaseProvider.get(), expertDetailsUseCaseProvider.get(), userUseCaseProvider.get(), favoritesActionUseCaseProvider.get());
  }

  public static PopularExpertListPresenter_Factory create(
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    return new PopularExpertListPresenter_Factory(expertListingsUseCaseProvider, expertDetailsUseCaseProvider, userUseCaseProvider, favoritesActionUseCaseProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the four use cases gets the same
   * construction path as get.
   */
  public static PopularExpertListPresenter newInstance(ExpertListingsUseCase eluc,
      ExpertDetailsUseCase educ, UserUseCase uuc, FavoritesActionUseCase fauc) {
    return new PopularExpertListPresenter(eluc, educ, uuc, fauc);
  }
}
