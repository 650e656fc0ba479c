/*
 * Adapts NetworkModule.providesVelmerenReaderApiRepo into a Dagger Factory that joins a
 * VelmerenReaderRestService with a VelmerenRestServiceRX2. Both providers are fixed at
 * construction. In this package, the reader rest service factory and the reader RX2 factory return
 * these two types. get() resolves them in parameter order and null-checks the repo.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenReaderApiRepo;
import com.velmeren.shared.app.networking.VelmerenReaderRestService;
import com.velmeren.shared.app.networking.VelmerenRestServiceRX2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelmerenReaderApiRepo from two services. No instance is kept, so each get() resolves both
 * providers and calls the module again.
 */
public final class NetworkModule_ProvidesVelmerenReaderApiRepoFactory
    implements Factory<VelmerenReaderApiRepo> {
  private final NetworkModule module;

  /**
   * The first module argument, the non-RX2 reader service.
   */
  private final Provider<VelmerenReaderRestService> networkServiceProvider;

  /**
   * The second module argument. Its type is the same VelmerenRestServiceRX2 that the interface
   * repo factory also takes.
   */
  private final Provider<VelmerenRestServiceRX2> networkServiceRX2Provider;

  public NetworkModule_ProvidesVelmerenReaderApiRepoFactory(
      NetworkModule module,
      Provider<VelmerenReaderRestService> networkServiceProvider,
      Provider<VelmerenRestServiceRX2> networkServiceRX2Provider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.networkServiceRX2Provider = networkServiceRX2Provider;
  }

  @Override
  public VelmerenReaderApiRepo get() {
    // networkServiceProvider resolves before networkServiceRX2Provider. If the first throws, the
    // second is never asked. A null repo throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenReaderApiRepo(
            networkServiceProvider.get(), networkServiceRX2Provider.get()));
  }

  /**
   * Builds the factory just as the constructor does, with providers in the same order.
   */
  public static NetworkModule_ProvidesVelmerenReaderApiRepoFactory create(
      NetworkModule module,
      Provider<VelmerenReaderRestService> networkServiceProvider,
      Provider<VelmerenRestServiceRX2> networkServiceRX2Provider) {
    return new NetworkModule_ProvidesVelmerenReaderApiRepoFactory(
        module, networkServiceProvider, networkServiceRX2Provider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenReaderApiRepo} */
  public static VelmerenReaderApiRepo providesVelmerenReaderApiRepo(
      NetworkModule instance,
      VelmerenReaderRestService networkService,
      VelmerenRestServiceRX2 networkServiceRX2) {
    // For callers holding both services. The null check is the same as in get().
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenReaderApiRepo(networkService, networkServiceRX2));
  }
}
