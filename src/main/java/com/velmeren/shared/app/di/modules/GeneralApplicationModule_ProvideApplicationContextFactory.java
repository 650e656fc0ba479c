/*
 * Delegates to GeneralApplicationModule.provideApplicationContext through the static helper,
 * storing only the module reference.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.VelmerenApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VelmerenApplication rather than a plain Context. Each get() asks the module again.
 */
public final class GeneralApplicationModule_ProvideApplicationContextFactory implements Factory<VelmerenApplication> {
  /**
   * This is the only state. It is set once in the constructor and read on each get().
   */
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_ProvideApplicationContextFactory(
      GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public VelmerenApplication get() {
    return provideApplicationContext(module);
  }

  public static GeneralApplicationModule_ProvideApplicationContextFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static VelmerenApplication provideApplicationContext(GeneralApplicationModule instance) {
    // The returned object is checked for null, so a null from the module surfaces as
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
