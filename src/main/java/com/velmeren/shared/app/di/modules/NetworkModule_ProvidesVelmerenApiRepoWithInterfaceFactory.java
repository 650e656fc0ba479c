/*
 * Turns NetworkModule.providesVelmerenApiRepoWithInterface into a Dagger Factory of
 * IVelmerenApiRepo. It combines the plain REST service, the RX2 REST service, the attachment RX2
 * service, the auth repo and an IContextProvider. The constructor or create() stores the module
 * and five providers. get() then passes their current values to the module method in parameter
 * order and null-checks the result. The static proxy does the same null-checked call for callers
 * that already hold instances.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.networking.VelmerenAttachmentRestServiceRX2;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;
import com.velmeren.shared.app.networking.VelmerenRestService;
import com.velmeren.shared.app.networking.VelmerenRestServiceRX2;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IVelmerenApiRepo through the module and keeps no instance. Each get() resolves all five
 * providers and calls the module again, so any sharing has to come from whoever wraps this
 * factory.
 */
public final class NetworkModule_ProvidesVelmerenApiRepoWithInterfaceFactory
    implements Factory<IVelmerenApiRepo> {
  private final NetworkModule module;

  private final Provider<VelmerenRestService> networkServiceProvider;

  private final Provider<VelmerenRestServiceRX2> networkServiceRX2Provider;

  /**
   * Typed as the attachment RX2 service and passed as the module's third argument.
   */
  private final Provider<VelmerenAttachmentRestServiceRX2> chatNetworkServiceRX2Provider;

  /**
   * Its value goes in fourth, after the three services, so the repo receives an auth repo built
   * elsewhere in the graph.
   */
  private final Provider<VelmerenAuthRepo> velmerenAuthRepoProvider;

  /**
   * Resolved last in get() and passed as the fifth argument.
   */
  private final Provider<IContextProvider> contextProvider;

  public NetworkModule_ProvidesVelmerenApiRepoWithInterfaceFactory(
      NetworkModule module,
      Provider<VelmerenRestService> networkServiceProvider,
      Provider<VelmerenRestServiceRX2> networkServiceRX2Provider,
      Provider<VelmerenAttachmentRestServiceRX2> chatNetworkServiceRX2Provider,
      Provider<VelmerenAuthRepo> velmerenAuthRepoProvider,
      Provider<IContextProvider> contextProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.networkServiceRX2Provider = networkServiceRX2Provider;
    this.chatNetworkServiceRX2Provider = chatNetworkServiceRX2Provider;
    this.velmerenAuthRepoProvider = velmerenAuthRepoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IVelmerenApiRepo get() {
    // The five provider calls run left to right. If one throws, the later providers are not asked
    // and the module method never runs. A null repo throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenApiRepoWithInterface(
            networkServiceProvider.get(),
            networkServiceRX2Provider.get(),
            chatNetworkServiceRX2Provider.get(),
            velmerenAuthRepoProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same six arguments in the same order.
   */
  public static NetworkModule_ProvidesVelmerenApiRepoWithInterfaceFactory create(
      NetworkModule module,
      Provider<VelmerenRestService> networkServiceProvider,
      Provider<VelmerenRestServiceRX2> networkServiceRX2Provider,
      Provider<VelmerenAttachmentRestServiceRX2> chatNetworkServiceRX2Provider,
      Provider<VelmerenAuthRepo> velmerenAuthRepoProvider,
      Provider<IContextProvider> contextProvider) {
    return new NetworkModule_ProvidesVelmerenApiRepoWithInterfaceFactory(
        module,
        networkServiceProvider,
        networkServiceRX2Provider,
        chatNetworkServiceRX2Provider,
        velmerenAuthRepoProvider,
        contextProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenApiRepoWithInterface} */
  public static IVelmerenApiRepo providesVelmerenApiRepoWithInterface(
      NetworkModule instance,
      VelmerenRestService networkService,
      VelmerenRestServiceRX2 networkServiceRX2,
      VelmerenAttachmentRestServiceRX2 chatNetworkServiceRX2,
      VelmerenAuthRepo velmerenAuthRepo,
      IContextProvider contextProvider) {
    // Takes the five dependencies as instances, in the same order as get(), so no provider is
    // involved. The result is still null-checked.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenApiRepoWithInterface(
            networkService,
            networkServiceRX2,
            chatNetworkServiceRX2,
            velmerenAuthRepo,
            contextProvider));
  }
}
