/*
 * Produces the reader Retrofit by reading the cookie jar provider on each get() and handing that
 * jar to the module's provideReaderRetrofit. The static method null-checks the result, and nothing
 * is kept between calls.
 */
package com.velmeren.shared.app.di.modules;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReaderRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<ClearableCookieJar> cookieJarProvider;

  public NetworkModule_ProvideReaderRetrofitFactory(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public Retrofit get() {
    // A fresh provider lookup per call means the Retrofit is built with the jar the provider
    // currently returns.
    return provideReaderRetrofit(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideReaderRetrofitFactory create(NetworkModule module,
      Provider<ClearableCookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideReaderRetrofitFactory(module, cookieJarProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static Retrofit provideReaderRetrofit(NetworkModule instance,
      ClearableCookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderRetrofit(cookieJar));
  }
}
