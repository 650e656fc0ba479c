/*
 * Supplies a java.util.concurrent.ScheduledExecutorService from
 * GeneralApplicationModule.scheduledExecutorService on each get().
 */
package com.velmeren.shared.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class GeneralApplicationModule_ScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_ScheduledExecutorServiceFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public ScheduledExecutorService get() {
    // No executor is stored here. If the module creates one per call, each get() yields a distinct
    // executor with its own lifecycle.
    return scheduledExecutorService(module);
  }

  public static GeneralApplicationModule_ScheduledExecutorServiceFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_ScheduledExecutorServiceFactory(module);
  }

  public static ScheduledExecutorService scheduledExecutorService(GeneralApplicationModule instance) {
    // This is the static entry point. A null executor from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.scheduledExecutorService());
  }
}
