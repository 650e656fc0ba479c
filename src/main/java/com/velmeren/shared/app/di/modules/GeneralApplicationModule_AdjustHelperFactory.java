/*
 * Supplies an IAdjustHelper by calling the module's no-argument adjustHelper on each get().
 * Sharing across calls depends on the module method.
 */
package com.velmeren.shared.app.di.modules;

import common.android.utils.analytics.IAdjustHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_AdjustHelperFactory implements Factory<IAdjustHelper> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_AdjustHelperFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAdjustHelper get() {
    return adjustHelper(module);
  }

  public static GeneralApplicationModule_AdjustHelperFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_AdjustHelperFactory(module);
  }

  public static IAdjustHelper adjustHelper(GeneralApplicationModule instance) {
    // A null helper from the module throws here instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.adjustHelper());
  }
}
