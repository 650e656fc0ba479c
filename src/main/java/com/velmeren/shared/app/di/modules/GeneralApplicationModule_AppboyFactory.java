/*
 * Supplies the Appboy instance from GeneralApplicationModule.appboy, feeding it a Context drawn
 * from contextProvider when get() runs rather than at construction.
 */
package com.velmeren.shared.app.di.modules;

import android.content.Context;

import com.appboy.Appboy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralApplicationModule_AppboyFactory implements Factory<Appboy> {
  private final GeneralApplicationModule module;

  private final Provider<Context> contextProvider;

  public GeneralApplicationModule_AppboyFactory(GeneralApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Appboy get() {
    // Each get() makes a fresh call to the module, and this class caches nothing.
    return appboy(module, contextProvider.get());
  }

  public static GeneralApplicationModule_AppboyFactory create(GeneralApplicationModule module,
      Provider<Context> contextProvider) {
    return new GeneralApplicationModule_AppboyFactory(module, contextProvider);
  }

  public static Appboy appboy(GeneralApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.appboy(context));
  }
}
