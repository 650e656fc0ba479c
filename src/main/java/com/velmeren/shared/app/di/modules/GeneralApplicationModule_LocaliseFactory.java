/*
 * Supplies the Localise object from GeneralApplicationModule.localise, delegating each get()
 * through the static localise helper.
 */
package com.velmeren.shared.app.di.modules;

import common.android.utils.localization.Localise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_LocaliseFactory implements Factory<Localise> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_LocaliseFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public Localise get() {
    return localise(module);
  }

  public static GeneralApplicationModule_LocaliseFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_LocaliseFactory(module);
  }

  public static Localise localise(GeneralApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so an injection site
    // receives a Localise or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.localise());
  }
}
