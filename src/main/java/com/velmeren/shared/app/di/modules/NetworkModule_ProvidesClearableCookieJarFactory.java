/*
 * Wraps NetworkModule.providesClearableCookieJar as a Dagger Factory with no dependencies besides
 * the module.
 */
package com.velmeren.shared.app.di.modules;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesClearableCookieJarFactory
    implements Factory<ClearableCookieJar> {
  private final NetworkModule module;

  public NetworkModule_ProvidesClearableCookieJarFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ClearableCookieJar get() {
    // Every get() calls the module method again. A null jar throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(module.providesClearableCookieJar());
  }

  public static NetworkModule_ProvidesClearableCookieJarFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesClearableCookieJarFactory(module);
  }

  /** Proxies {@link NetworkModule#providesClearableCookieJar} */
  public static ClearableCookieJar providesClearableCookieJar(NetworkModule instance) {
    // Same module call and null check, but the caller supplies the module instance.
    return Preconditions.checkNotNullFromProvides(instance.providesClearableCookieJar());
  }
}
