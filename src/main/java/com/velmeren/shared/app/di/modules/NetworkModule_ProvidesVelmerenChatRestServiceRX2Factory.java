/*
 * Maps NetworkModule.providesVelmerenChatRestServiceRX2 to a Dagger Factory. The module method
 * name says Chat while the returned type is VelmerenAttachmentRestServiceRX2, so search for both
 * names when tracing this binding.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenAttachmentRestServiceRX2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds VelmerenAttachmentRestServiceRX2 from a Retrofit instance through the module. No result is
 * kept, so each get() asks the Retrofit provider and the module again.
 */
public final class NetworkModule_ProvidesVelmerenChatRestServiceRX2Factory
    implements Factory<VelmerenAttachmentRestServiceRX2> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesVelmerenChatRestServiceRX2Factory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VelmerenAttachmentRestServiceRX2 get() {
    // The Retrofit instance is resolved before the module runs. If the module returns null,
    // NullPointerException is thrown rather than a null service being handed out.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenChatRestServiceRX2(retrofitProvider.get()));
  }

  public static NetworkModule_ProvidesVelmerenChatRestServiceRX2Factory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Static counterpart of the constructor with the same two arguments.
    return new NetworkModule_ProvidesVelmerenChatRestServiceRX2Factory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenChatRestServiceRX2} */
  public static VelmerenAttachmentRestServiceRX2 providesVelmerenChatRestServiceRX2(
      NetworkModule instance, Retrofit retrofit) {
    // Uses the given Retrofit directly instead of a provider, under the same non-null rule.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenChatRestServiceRX2(retrofit));
  }
}
