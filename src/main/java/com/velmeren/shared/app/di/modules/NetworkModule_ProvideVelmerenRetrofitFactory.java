/*
 * Each get() reads the cookie jar provider and passes the jar through the static
 * provideVelmerenRetrofit to the module. The Retrofit that comes back is null-checked before it is
 * returned. The factory stores only the module and the provider, so repeated calls build or fetch
 * a Retrofit again rather than reuse one held here.
 */
package com.velmeren.shared.app.di.modules;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Several factories here yield a Retrofit. This one always delegates to provideVelmerenRetrofit with
 * the current cookie jar.
 */
public final class NetworkModule_ProvideVelmerenRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Consulted on every get(), so a jar replaced in the provider is used by later calls.
   */
  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetworkModule_ProvideVelmerenRetrofitFactory(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public Retrofit get() {
    return provideVelmerenRetrofit(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideVelmerenRetrofitFactory create(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideVelmerenRetrofitFactory(module, cookieJarProvider);
  }

  /**
   * Throws NullPointerException when the module's provideVelmerenRetrofit returns null.
   */
  public static Retrofit provideVelmerenRetrofit(NetworkModule instance,
      ClearableCookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideVelmerenRetrofit(cookieJar));
  }
}
