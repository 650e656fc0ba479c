/*
 * Supplies SharedViewModel from GeneralApplicationModule.sharedViewModel, calling the module on
 * every get().
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.SharedViewModel;

import dagger.internal.Factory;

public final class GeneralApplicationModule_SharedViewModelFactory implements Factory<SharedViewModel> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_SharedViewModelFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedViewModel get() {
    return sharedViewModel(module);
  }

  public static GeneralApplicationModule_SharedViewModelFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_SharedViewModelFactory(module);
  }

  public static SharedViewModel sharedViewModel(GeneralApplicationModule instance) {
    // Unlike the sibling factories, this returns the result without checkNotNullFromProvides, so a
    // null from the module reaches the caller unchanged.
    return instance.sharedViewModel();
  }
}
