/*
 * Supplies IContextProvider from GeneralApplicationModule.provideIContext, passing no arguments
 * and keeping nothing besides the module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.IContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_ProvideIContextFactory implements Factory<IContextProvider> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_ProvideIContextFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public IContextProvider get() {
    // Every call reaches the module again, so any sharing of one IContextProvider is left to the
    // module.
    return provideIContext(module);
  }

  public static GeneralApplicationModule_ProvideIContextFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_ProvideIContextFactory(module);
  }

  public static IContextProvider provideIContext(GeneralApplicationModule instance) {
    // A null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIContext());
  }
}
