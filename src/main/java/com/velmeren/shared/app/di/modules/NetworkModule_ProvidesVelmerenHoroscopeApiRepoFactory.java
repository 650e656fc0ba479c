/*
 * Adapts NetworkModule.providesVelmerenHoroscopeApiRepo into a Dagger Factory, with the horoscope
 * REST service as its only input besides the module. The companion horoscope rest service factory
 * in this package returns that service type, built from Retrofit.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo;
import com.velmeren.shared.app.networking.VelmerenHoroscopeRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelmerenHoroscopeApiRepo from the horoscope REST service. The factory holds no instance,
 * so each get() resolves the service provider and calls the module anew.
 */
public final class NetworkModule_ProvidesVelmerenHoroscopeApiRepoFactory
    implements Factory<VelmerenHoroscopeApiRepo> {
  private final NetworkModule module;

  private final Provider<VelmerenHoroscopeRestService> networkServiceProvider;

  public NetworkModule_ProvidesVelmerenHoroscopeApiRepoFactory(
      NetworkModule module, Provider<VelmerenHoroscopeRestService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public VelmerenHoroscopeApiRepo get() {
    // The service provider is asked first. A throw there skips the module call, and a null repo
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenHoroscopeApiRepo(networkServiceProvider.get()));
  }

  /**
   * Same result as calling the constructor, exposed as a static method.
   */
  public static NetworkModule_ProvidesVelmerenHoroscopeApiRepoFactory create(
      NetworkModule module, Provider<VelmerenHoroscopeRestService> networkServiceProvider) {
    return new NetworkModule_ProvidesVelmerenHoroscopeApiRepoFactory(
        module, networkServiceProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenHoroscopeApiRepo} */
  public static VelmerenHoroscopeApiRepo providesVelmerenHoroscopeApiRepo(
      NetworkModule instance, VelmerenHoroscopeRestService networkService) {
    // For callers that already hold the service. The result is checked for null just as in get().
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenHoroscopeApiRepo(networkService));
  }
}
