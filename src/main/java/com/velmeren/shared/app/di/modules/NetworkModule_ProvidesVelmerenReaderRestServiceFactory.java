/*
 * Adapts NetworkModule.providesVelmerenReaderRestService into a Dagger Factory that builds the
 * reader REST service from Retrofit. Its result type is the first argument of the reader API repo
 * factory.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenReaderRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds VelmerenReaderRestService from Retrofit through the module. The factory caches nothing, so
 * each get() asks the Retrofit provider again.
 */
public final class NetworkModule_ProvidesVelmerenReaderRestServiceFactory
    implements Factory<VelmerenReaderRestService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesVelmerenReaderRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelmerenReaderRestService get() {
    // Retrofit is resolved before the module runs. A null service throws NullPointerException
    // instead of being passed on to the repo.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenReaderRestService(retrofitProvider.get()));
  }

  public static NetworkModule_ProvidesVelmerenReaderRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Static way to build the factory, same effect as the constructor.
    return new NetworkModule_ProvidesVelmerenReaderRestServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenReaderRestService} */
  public static VelmerenReaderRestService providesVelmerenReaderRestService(
      NetworkModule instance, Retrofit retrofit) {
    // Uses the Retrofit passed in rather than a provider, with the same non-null rule.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenReaderRestService(retrofit));
  }
}
