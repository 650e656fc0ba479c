/*
 * Each get() reads the cookie jar provider and passes the jar through the static
 * provideVelmerenRetrofitForRx2 to the module, which returns the Retrofit used for the RX2-style
 * services. The static method null-checks that Retrofit. Because nothing is held but the module
 * and the provider, repeated calls depend on the module for any reuse.
 */
package com.velmeren.shared.app.di.modules;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Several factories here yield a Retrofit. This one always delegates to
 * provideVelmerenRetrofitForRx2 with the current cookie jar.
 */
public final class NetworkModule_ProvideVelmerenRetrofitForRx2Factory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Read afresh on every get() rather than captured once at construction.
   */
  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetworkModule_ProvideVelmerenRetrofitForRx2Factory(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public Retrofit get() {
    return provideVelmerenRetrofitForRx2(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideVelmerenRetrofitForRx2Factory create(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideVelmerenRetrofitForRx2Factory(module, cookieJarProvider);
  }

  /**
   * Throws NullPointerException when provideVelmerenRetrofitForRx2 returns null.
   */
  public static Retrofit provideVelmerenRetrofitForRx2(NetworkModule instance,
      ClearableCookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideVelmerenRetrofitForRx2(cookieJar));
  }
}
