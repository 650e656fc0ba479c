/*
 * Supplies a Retrofit from the module's provideVelmerenHoroscopeRetrofit, which needs no cookie
 * jar or other input. Each get() calls the module again and rejects a null result.
 */
package com.velmeren.shared.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVelmerenHoroscopeRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideVelmerenHoroscopeRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideVelmerenHoroscopeRetrofit(module);
  }

  public static NetworkModule_ProvideVelmerenHoroscopeRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvideVelmerenHoroscopeRetrofitFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Retrofit provideVelmerenHoroscopeRetrofit(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVelmerenHoroscopeRetrofit());
  }
}
