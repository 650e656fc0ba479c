/*
 * Supplies VelmerenAppWidget objects to Dagger: create hands back one shared factory, and each get
 * call builds a new widget through the no-argument constructor.
 */
package com.velmeren.shared.app.appwidget;

import dagger.internal.Factory;

public final class VelmerenAppWidget_Factory implements Factory<VelmerenAppWidget> {
  @Override
  public VelmerenAppWidget get() {
    return newInstance();
  }

  public static VelmerenAppWidget_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VelmerenAppWidget newInstance() {
    return new VelmerenAppWidget();
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, and only once, so
   * the factory is built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final VelmerenAppWidget_Factory INSTANCE = new VelmerenAppWidget_Factory();
  }
}
