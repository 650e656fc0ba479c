/*
 * Supplies Gson by calling GeneralApplicationModule.gson each time get() runs.
 */
package com.velmeren.shared.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_GsonFactory implements Factory<Gson> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_GsonFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached, so the module decides whether one Gson is shared.
    return gson(module);
  }

  public static GeneralApplicationModule_GsonFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_GsonFactory(module);
  }

  public static Gson gson(GeneralApplicationModule instance) {
    // The static form lets the module method be called without a factory object. A null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
