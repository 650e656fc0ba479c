/*
 * Adapts NetworkModule.providesVelmerenHoroscopeRestService into a Dagger Factory that needs only
 * the module and a Retrofit provider. Its result type is the service the horoscope API repo
 * factory takes.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenHoroscopeRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds VelmerenHoroscopeRestService from Retrofit through the module. Nothing is cached here, so
 * every get() goes back to the Retrofit provider.
 */
public final class NetworkModule_ProvidesVelmerenHoroscopeRestServiceFactory
    implements Factory<VelmerenHoroscopeRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesVelmerenHoroscopeRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelmerenHoroscopeRestService get() {
    // Retrofit is resolved before the module call. A null service throws NullPointerException
    // instead of reaching the repo that depends on it.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenHoroscopeRestService(retrofitProvider.get()));
  }

  public static NetworkModule_ProvidesVelmerenHoroscopeRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Wraps the constructor so the factory can be built from a static call.
    return new NetworkModule_ProvidesVelmerenHoroscopeRestServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenHoroscopeRestService} */
  public static VelmerenHoroscopeRestService providesVelmerenHoroscopeRestService(
      NetworkModule instance, Retrofit retrofit) {
    // Skips the provider and uses the supplied Retrofit, still null-checked.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenHoroscopeRestService(retrofit));
  }
}
