/*
 * Supplies the RxBus from GeneralApplicationModule.provideRxBus, with the module as its only
 * input.
 */
package com.velmeren.shared.app.di.modules;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_ProvideRxBusFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    // Repeated calls go to the module again, so consumers share one RxBus only if the module
    // returns the same object each time.
    return provideRxBus(module);
  }

  public static GeneralApplicationModule_ProvideRxBusFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideRxBus(GeneralApplicationModule instance) {
    // A null bus from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRxBus());
  }
}
