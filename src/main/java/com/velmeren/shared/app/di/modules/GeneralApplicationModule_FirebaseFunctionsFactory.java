/*
 * Supplies FirebaseFunctions by delegating to GeneralApplicationModule.firebaseFunctions on each
 * get(), with no dependencies and no caching in this class.
 */
package com.velmeren.shared.app.di.modules;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_FirebaseFunctionsFactory implements Factory<FirebaseFunctions> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_FirebaseFunctionsFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFunctions get() {
    // Each call re-enters the module method, so whether the same instance comes back depends on
    // the module alone.
    return firebaseFunctions(module);
  }

  public static GeneralApplicationModule_FirebaseFunctionsFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_FirebaseFunctionsFactory(module);
  }

  public static FirebaseFunctions firebaseFunctions(GeneralApplicationModule instance) {
    // A null result from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.firebaseFunctions());
  }
}
