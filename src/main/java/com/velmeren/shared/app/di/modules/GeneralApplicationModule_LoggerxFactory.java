/*
 * Supplies the ILoggerx logger from GeneralApplicationModule.loggerx, needing no dependencies
 * beyond the stored module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.logger.ILoggerx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_LoggerxFactory implements Factory<ILoggerx> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_LoggerxFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public ILoggerx get() {
    // Each call goes back to the module, because this class keeps no instance.
    return loggerx(module);
  }

  public static GeneralApplicationModule_LoggerxFactory create(GeneralApplicationModule module) {
    return new GeneralApplicationModule_LoggerxFactory(module);
  }

  public static ILoggerx loggerx(GeneralApplicationModule instance) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.loggerx());
  }
}
