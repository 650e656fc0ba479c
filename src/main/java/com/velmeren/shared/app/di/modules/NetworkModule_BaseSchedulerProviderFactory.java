/*
 * Supplies BaseSchedulerProvider objects by calling baseSchedulerProvider() on the held
 * NetworkModule; nothing is cached, so each get() yields a new SchedulerProvider.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_BaseSchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
  private final NetworkModule module;

  public NetworkModule_BaseSchedulerProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return baseSchedulerProvider(module);
  }

  public static NetworkModule_BaseSchedulerProviderFactory create(NetworkModule module) {
    return new NetworkModule_BaseSchedulerProviderFactory(module);
  }

  public static BaseSchedulerProvider baseSchedulerProvider(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.baseSchedulerProvider());
  }
}
