/*
 * Supplies a ContractFavoritesTop.FavoritesTopPresenter for injection by passing a
 * FavoritesActionUseCase from its provider to PresentersModule.favoritesTopPresenterImpl. The
 * result is checked for null. The static favoritesTopPresenterImpl serves callers that already
 * hold the use case.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.ui.favorites.topWidget.ContractFavoritesTop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory produces the contract's presenter interface type and not a concrete class. Injection
 * points therefore depend only on ContractFavoritesTop.FavoritesTopPresenter, whatever the module
 * method builds.
 */
public final class PresentersModule_FavoritesTopPresenterImplFactory
    implements Factory<ContractFavoritesTop.FavoritesTopPresenter> {
  private final PresentersModule module;

  private final Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  public PresentersModule_FavoritesTopPresenterImplFactory(
      PresentersModule module, Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    this.module = module;
    this.favoritesActionUseCaseProvider = favoritesActionUseCaseProvider;
  }

  @Override
  public ContractFavoritesTop.FavoritesTopPresenter get() {
    // One use case lookup happens per get. Whether the presenter and use case are reused across
    // calls depends on the module method and the provider's scope.
    return favoritesTopPresenterImpl(module, favoritesActionUseCaseProvider.get());
  }

  public static PresentersModule_FavoritesTopPresenterImplFactory create(
      PresentersModule module, Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider) {
    return new PresentersModule_FavoritesTopPresenterImplFactory(
        module, favoritesActionUseCaseProvider);
  }

  public static ContractFavoritesTop.FavoritesTopPresenter favoritesTopPresenterImpl(
      PresentersModule instance, FavoritesActionUseCase fauc) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.favoritesTopPresenterImpl(fauc));
  }
}
