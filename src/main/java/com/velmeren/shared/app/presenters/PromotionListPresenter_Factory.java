/*
 * Supplies PromotionListPresenter instances to Dagger from an expert listings provider and an API
 * repository provider. create wraps both providers, get resolves them on each call, and
 * newInstance builds the presenter from values the caller already has.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionListPresenter_Factory implements Factory<PromotionListPresenter> {
  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  public PromotionListPresenter_Factory(
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
  }

  @Override
  public PromotionListPresenter get() {
    // The arguments follow the presenter constructor order: the use case first, then the
    // repository.
    return newInstance(expertListingsUseCaseProvider.get(), mVelmerenApiRepoProvider.get());
  }

  public static PromotionListPresenter_Factory create(
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    return new PromotionListPresenter_Factory(expertListingsUseCaseProvider, mVelmerenApiRepoProvider);
  }

  /**
   * Gives the same construction path as get without going through providers.
   */
  public static PromotionListPresenter newInstance(ExpertListingsUseCase eluc,
      VelmerenApiRepo VelmerenApiRepo) {
    return new PromotionListPresenter(eluc, VelmerenApiRepo);
  }
}
