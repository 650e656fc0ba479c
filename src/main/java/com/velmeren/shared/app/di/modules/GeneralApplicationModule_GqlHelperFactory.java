/*
 * Supplies the GqlHelper from GeneralApplicationModule.gqlHelper on every get(), with no inputs
 * apart from the module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.gql.GqlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_GqlHelperFactory implements Factory<GqlHelper> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_GqlHelperFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public GqlHelper get() {
    // No instance is stored, so repeated calls reach the module again.
    return gqlHelper(module);
  }

  public static GeneralApplicationModule_GqlHelperFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_GqlHelperFactory(module);
  }

  public static GqlHelper gqlHelper(GeneralApplicationModule instance) {
    // The null check turns a null GqlHelper from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.gqlHelper());
  }
}
