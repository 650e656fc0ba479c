/*
 * Dagger factory that builds PromoBanerPresenter instances from a provider of
 * PresenterAdapter<PromoBanerModel>, either through get() or directly through the static
 * newInstance.
 */
package com.velmeren.shared.app.ui.expertsList.promoBaner;

import com.velmeren.shared.app.model.expert.PromoBanerModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public final class PromoBanerPresenter_Factory implements Factory<PromoBanerPresenter> {
  private final Provider<PresenterAdapter<PromoBanerModel>> presenterAdapterProvider;

  public PromoBanerPresenter_Factory(
      Provider<PresenterAdapter<PromoBanerModel>> presenterAdapterProvider) {
    this.presenterAdapterProvider = presenterAdapterProvider;
  }

  @Override
  public PromoBanerPresenter get() {
    // Asks the provider for an adapter on every call, so whether presenters share one adapter
    // depends on how that provider is scoped.
    return newInstance(presenterAdapterProvider.get());
  }

  public static PromoBanerPresenter_Factory create(
      Provider<PresenterAdapter<PromoBanerModel>> presenterAdapterProvider) {
    return new PromoBanerPresenter_Factory(presenterAdapterProvider);
  }

  /**
   * Static entry point that constructs the presenter straight from an adapter, letting callers
   * skip the provider.
   */
  public static PromoBanerPresenter newInstance(
      PresenterAdapter<PromoBanerModel> presenterAdapter) {
    return new PromoBanerPresenter(presenterAdapter);
  }
}
