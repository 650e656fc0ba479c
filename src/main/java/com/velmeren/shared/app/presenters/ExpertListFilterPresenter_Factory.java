/*
 * Creates an ExpertListFilterPresenter by passing the VelmerenApiRepo from its single provider to
 * the presenter's constructor. No fields are injected after construction.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertListFilterPresenter_Factory
    implements Factory<ExpertListFilterPresenter> {
  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  public ExpertListFilterPresenter_Factory(
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
  }

  /**
   * The provider is queried on every call and a new presenter is built each time. Each presenter
   * therefore gets whatever repo the provider returns at that moment.
   */
  @Override
  public ExpertListFilterPresenter get() {
    return newInstance(mVelmerenApiRepoProvider.get());
  }

  public static ExpertListFilterPresenter_Factory create(
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    return new ExpertListFilterPresenter_Factory(mVelmerenApiRepoProvider);
  }

  public static ExpertListFilterPresenter newInstance(VelmerenApiRepo mVelmerenApiRepo) {
    return new ExpertListFilterPresenter(mVelmerenApiRepo);
  }
}
