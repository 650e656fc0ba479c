/*
 * Produces a second reader Retrofit, from provideReaderRetrofitRX2 rather than
 * provideReaderRetrofit, with the same flow: each get() reads the cookie jar provider, passes the
 * jar to the module and null-checks the Retrofit it gets back. No instance is cached here.
 */
package com.velmeren.shared.app.di.modules;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReaderRetrofitRX2Factory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetworkModule_ProvideReaderRetrofitRX2Factory(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public Retrofit get() {
    // Jar is obtained per call, not stored, so the jar used can vary between calls if the provider
    // is unscoped.
    return provideReaderRetrofitRX2(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideReaderRetrofitRX2Factory create(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideReaderRetrofitRX2Factory(module, cookieJarProvider);
  }

  /**
   * Throws NullPointerException when provideReaderRetrofitRX2 returns null.
   */
  public static Retrofit provideReaderRetrofitRX2(NetworkModule instance,
      ClearableCookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderRetrofitRX2(cookieJar));
  }
}
