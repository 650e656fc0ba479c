/*
 * Supplies CoroutineContextProvider by calling GeneralApplicationModule.coroutineContextProvider,
 * which takes no arguments, so the factory holds only the module reference.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_CoroutineContextProviderFactory(
      GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static GeneralApplicationModule_CoroutineContextProviderFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_CoroutineContextProviderFactory(module);
  }

  /**
   * Being static, this lets the module method be called with only a module instance. A null return
   * from the module raises NullPointerException instead of being passed on.
   */
  public static CoroutineContextProvider coroutineContextProvider(
      GeneralApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
