/*
 * Supplies ForegroundLifecycleObserver through
 * GeneralApplicationModule.foregroundLifecycleObserver, a no-argument module method, so the
 * factory stores only the module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.ForegroundLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_ForegroundLifecycleObserverFactory implements Factory<ForegroundLifecycleObserver> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_ForegroundLifecycleObserverFactory(
      GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public ForegroundLifecycleObserver get() {
    // No instance is kept here, so each get() asks the module again. If one shared observer is
    // wanted, the module method must return it.
    return foregroundLifecycleObserver(module);
  }

  public static GeneralApplicationModule_ForegroundLifecycleObserverFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_ForegroundLifecycleObserverFactory(module);
  }

  public static ForegroundLifecycleObserver foregroundLifecycleObserver(
      GeneralApplicationModule instance) {
    // A null observer causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.foregroundLifecycleObserver());
  }
}
