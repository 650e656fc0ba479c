/*
 * Creates Loggerx objects for Dagger with no dependencies. create hands out one shared factory,
 * while get and newInstance build a new Loggerx on each call.
 */
package com.velmeren.shared.app.logger;

import dagger.internal.Factory;

public final class Loggerx_Factory implements Factory<Loggerx> {
  @Override
  public Loggerx get() {
    return newInstance();
  }

  public static Loggerx_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Loggerx newInstance() {
    return new Loggerx();
  }

  // Lazily initialized shared factory instance.
  private static final class InstanceHolder {
    private static final Loggerx_Factory INSTANCE = new Loggerx_Factory();
  }
}
