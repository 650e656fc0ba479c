/*
 * Dagger factory for GeneralErrorsResolution, which needs no dependencies.
 */
package com.velmeren.shared.app.network.error_handling;

import dagger.internal.Factory;

public final class GeneralErrorsResolution_Factory implements Factory<GeneralErrorsResolution> {
  @Override
  public GeneralErrorsResolution get() {
    return newInstance();
  }

  public static GeneralErrorsResolution_Factory create() {
    // The holder class creates the single factory lazily on first use, and every later create call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a fresh instance on each call, so get never reuses one.
   */
  public static GeneralErrorsResolution newInstance() {
    return new GeneralErrorsResolution();
  }

  private static final class InstanceHolder {
    private static final GeneralErrorsResolution_Factory INSTANCE = new GeneralErrorsResolution_Factory();
  }
}
