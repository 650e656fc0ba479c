/*
 * Adapts NetworkModule.providesVelmerenReaderRestServiceRX2 into a Dagger Factory. Although the
 * method name says Reader, the result type is plain VelmerenRestServiceRX2, the type both the
 * reader and interface repo factories take.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenRestServiceRX2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds VelmerenRestServiceRX2 from Retrofit via providesVelmerenReaderRestServiceRX2. No result is
 * kept between get() calls.
 */
public final class NetworkModule_ProvidesVelmerenReaderRestServiceRX2Factory
    implements Factory<VelmerenRestServiceRX2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesVelmerenReaderRestServiceRX2Factory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelmerenRestServiceRX2 get() {
    // The Retrofit provider is asked before the module. A null service from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenReaderRestServiceRX2(retrofitProvider.get()));
  }

  public static NetworkModule_ProvidesVelmerenReaderRestServiceRX2Factory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Only delegates to the constructor, giving a static creation path.
    return new NetworkModule_ProvidesVelmerenReaderRestServiceRX2Factory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenReaderRestServiceRX2} */
  public static VelmerenRestServiceRX2 providesVelmerenReaderRestServiceRX2(
      NetworkModule instance, Retrofit retrofit) {
    // For callers with a Retrofit instance in hand, under the same non-null rule.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenReaderRestServiceRX2(retrofit));
  }
}
