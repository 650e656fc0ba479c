/*
 * Supplies a VelmerenRestAuthService by reading the cookie jar provider on each get() and passing
 * the jar to the module's provideVelmerenAuthService. The static method rejects a null service
 * with an exception. Caching, if any, happens outside this factory.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenRestAuthService;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVelmerenAuthServiceFactory implements Factory<VelmerenRestAuthService> {
  private final NetworkModule module;

  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetworkModule_ProvideVelmerenAuthServiceFactory(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public VelmerenRestAuthService get() {
    // Cookie jar is looked up at call time, so the service is created with the provider's current
    // jar.
    return provideVelmerenAuthService(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideVelmerenAuthServiceFactory create(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideVelmerenAuthServiceFactory(module, cookieJarProvider);
  }

  /**
   * Throws NullPointerException when the module returns null for the auth service.
   */
  public static VelmerenRestAuthService provideVelmerenAuthService(NetworkModule instance,
      ClearableCookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideVelmerenAuthService(cookieJar));
  }
}
