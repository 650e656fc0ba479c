/*
 * Supplies CallbackDateHelper instances for dependency injection through one shared factory
 * object, whose get builds a fresh helper on every call.
 */
package com.velmeren.shared.app.ui.expertCallback;

import dagger.internal.Factory;

public final class CallbackDateHelper_Factory implements Factory<CallbackDateHelper> {
  @Override
  public CallbackDateHelper get() {
    return newInstance();
  }

  public static CallbackDateHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallbackDateHelper newInstance() {
    return new CallbackDateHelper();
  }

  /**
   * The holder class loads only on the first call to create, so the single factory is built lazily
   * without any locking.
   */
  private static final class InstanceHolder {
    private static final CallbackDateHelper_Factory INSTANCE = new CallbackDateHelper_Factory();
  }
}
