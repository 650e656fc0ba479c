/*
 * Adapts NetworkModule.providesVelmerenRestService into a Dagger Factory for the non-RX2
 * VelmerenRestService. That is the type of the first argument of the interface repo factory.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds VelmerenRestService from Retrofit through the module. Each get() resolves the provider and
 * calls the module again.
 */
public final class NetworkModule_ProvidesVelmerenRestServiceFactory
    implements Factory<VelmerenRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesVelmerenRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelmerenRestService get() {
    // Retrofit is resolved first, then the module builds the service. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenRestService(retrofitProvider.get()));
  }

  public static NetworkModule_ProvidesVelmerenRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Static creation path that takes the same arguments as the constructor.
    return new NetworkModule_ProvidesVelmerenRestServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenRestService} */
  public static VelmerenRestService providesVelmerenRestService(
      NetworkModule instance, Retrofit retrofit) {
    // Uses the supplied Retrofit directly, with the same null check as get().
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenRestService(retrofit));
  }
}
