/*
 * Builds WidgetApiRepo objects for Dagger. Each get call takes a VelmerenRestService from the
 * stored provider and passes it to the repository constructor.
 */
package com.velmeren.shared.app.appwidget;

import com.velmeren.shared.app.networking.VelmerenRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetApiRepo_Factory implements Factory<WidgetApiRepo> {
  private final Provider<VelmerenRestService> mRestServiceProvider;

  public WidgetApiRepo_Factory(Provider<VelmerenRestService> mRestServiceProvider) {
    this.mRestServiceProvider = mRestServiceProvider;
  }

  @Override
  public WidgetApiRepo get() {
    // The provider is asked again on every call. Whether repositories share one rest service
    // therefore depends on how that provider is scoped, not on this class.
    return newInstance(mRestServiceProvider.get());
  }

  public static WidgetApiRepo_Factory create(Provider<VelmerenRestService> mRestServiceProvider) {
    return new WidgetApiRepo_Factory(mRestServiceProvider);
  }

  public static WidgetApiRepo newInstance(VelmerenRestService mRestService) {
    return new WidgetApiRepo(mRestService);
  }
}
