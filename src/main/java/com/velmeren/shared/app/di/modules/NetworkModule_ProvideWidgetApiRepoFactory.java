/*
 * Supplies a WidgetApiRepo from the module's provideWidgetApiRepo, which takes no arguments; each
 * get() calls the module again and a null result raises an exception.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.appwidget.WidgetApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWidgetApiRepoFactory implements Factory<WidgetApiRepo> {
  private final NetworkModule module;

  public NetworkModule_ProvideWidgetApiRepoFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public WidgetApiRepo get() {
    return provideWidgetApiRepo(module);
  }

  public static NetworkModule_ProvideWidgetApiRepoFactory create(NetworkModule module) {
    return new NetworkModule_ProvideWidgetApiRepoFactory(module);
  }

  /**
   * Throws NullPointerException when provideWidgetApiRepo returns null.
   */
  public static WidgetApiRepo provideWidgetApiRepo(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetApiRepo());
  }
}
