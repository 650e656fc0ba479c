/*
 * Supplies OnBoardingFragment from GeneralApplicationModule.onBoardingFragment, calling the module
 * afresh on each get().
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_OnBoardingFragmentFactory implements Factory<OnBoardingFragment> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_OnBoardingFragmentFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingFragment get() {
    // No fragment is held here. If the module builds a new one per call, every get() yields a
    // separate fragment object.
    return onBoardingFragment(module);
  }

  public static GeneralApplicationModule_OnBoardingFragmentFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_OnBoardingFragmentFactory(module);
  }

  public static OnBoardingFragment onBoardingFragment(GeneralApplicationModule instance) {
    // A null fragment is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.onBoardingFragment());
  }
}
