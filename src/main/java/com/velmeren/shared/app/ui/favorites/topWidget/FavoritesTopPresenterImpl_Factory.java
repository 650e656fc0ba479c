/*
 * Builds FavoritesTopPresenterImpl objects for injection. get draws a FavoritesActionUseCase from
 * the held provider and passes it to newInstance, which calls the constructor. Each get call
 * therefore constructs a new presenter.
 */
package com.velmeren.shared.app.ui.favorites.topWidget;

import com.velmeren.shared.app.domain.FavoritesActionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesTopPresenterImpl_Factory implements Factory<FavoritesTopPresenterImpl> {
  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  public FavoritesTopPresenterImpl_Factory(
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
  }

  @Override
  public FavoritesTopPresenterImpl get() {
    return newInstance(favoritesActionUseCaseProvider.get());
  }

  public static FavoritesTopPresenterImpl_Factory create(
      Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    return new FavoritesTopPresenterImpl_Factory(favoritesActionUseCaseProvider);
  }

  /**
   * Lets callers build a presenter directly when they already hold a use case, without creating a
   * factory.
   */
  public static FavoritesTopPresenterImpl newInstance(
      FavoritesActionUseCase favoritesActionUseCase) {
    return new FavoritesTopPresenterImpl(favoritesActionUseCase);
  }
}
