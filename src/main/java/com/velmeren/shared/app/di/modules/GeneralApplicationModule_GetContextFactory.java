/*
 * Supplies the Context returned by GeneralApplicationModule.getContext, holding only the module
 * reference.
 */
package com.velmeren.shared.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_GetContextFactory implements Factory<Context> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_GetContextFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Calls the module each time, with nothing cached.
    return getContext(module);
  }

  public static GeneralApplicationModule_GetContextFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_GetContextFactory(module);
  }

  public static Context getContext(GeneralApplicationModule instance) {
    // NullPointerException is raised if the module returns null, so a Context injected through
    // this path is never null.
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
