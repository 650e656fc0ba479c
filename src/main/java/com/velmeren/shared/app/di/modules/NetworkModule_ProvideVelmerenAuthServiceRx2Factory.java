/*
 * Supplies a VelmerenRestAuthServiceRX2 through the module's provideVelmerenAuthServiceRx2. Each
 * get() reads the cookie jar provider, passes the jar to the module and null-checks the returned
 * service. This factory keeps no instance between calls.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenRestAuthServiceRX2;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVelmerenAuthServiceRx2Factory implements Factory<VelmerenRestAuthServiceRX2> {
  private final NetworkModule module;

  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetworkModule_ProvideVelmerenAuthServiceRx2Factory(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public VelmerenRestAuthServiceRX2 get() {
    // The jar comes from the provider on every call, not from a stored copy.
    return provideVelmerenAuthServiceRx2(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideVelmerenAuthServiceRx2Factory create(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideVelmerenAuthServiceRx2Factory(module, cookieJarProvider);
  }

  /**
   * Throws NullPointerException when provideVelmerenAuthServiceRx2 returns null.
   */
  public static VelmerenRestAuthServiceRX2 provideVelmerenAuthServiceRx2(NetworkModule instance,
      ClearableCookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideVelmerenAuthServiceRx2(cookieJar));
  }
}
