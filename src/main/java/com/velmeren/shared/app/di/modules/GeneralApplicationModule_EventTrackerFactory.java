/*
 * Supplies the IEventTracker by delegating each get() to GeneralApplicationModule.eventTracker,
 * with no inputs beyond the stored module.
 */
package com.velmeren.shared.app.di.modules;

import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_EventTrackerFactory implements Factory<IEventTracker> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_EventTrackerFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public IEventTracker get() {
    return eventTracker(module);
  }

  public static GeneralApplicationModule_EventTrackerFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_EventTrackerFactory(module);
  }

  public static IEventTracker eventTracker(GeneralApplicationModule instance) {
    // A null tracker from the module stops here with NullPointerException rather than reaching the
    // code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.eventTracker());
  }
}
