/*
 * On get(), the factory pulls five values from its providers in a fixed order: the plain REST
 * service, the RX2 REST service, the attachment RX2 service, the auth repo and the context
 * provider. It passes them to the static providesVelmerenApiRepo, which hands them to the module
 * in that order. The repo that comes back is null-checked. Any of the five providers may construct
 * its value during this call, so one get() can trigger the builds behind all of them before the
 * module method runs.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.networking.VelmerenAttachmentRestServiceRX2;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;
import com.velmeren.shared.app.networking.VelmerenRestService;
import com.velmeren.shared.app.networking.VelmerenRestServiceRX2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds VelmerenApiRepo from three REST services, the auth repo and a context provider. No instance
 * is cached here, so repeated get() calls yield whatever the module returns each time.
 */
public final class NetworkModule_ProvidesVelmerenApiRepoFactory implements Factory<VelmerenApiRepo> {
  private final NetworkModule module;

  /**
   * Feeds the first argument of the module method, the non-RX REST service.
   */
  private final Provider<VelmerenRestService> networkServiceProvider;

  private final Provider<VelmerenRestServiceRX2> networkServiceRX2Provider;

  /**
   * Attachment service, named for chat here, passed third to the module.
   */
  private final Provider<VelmerenAttachmentRestServiceRX2> chatNetworkServiceRX2Provider;

  private final Provider<VelmerenAuthRepo> velmerenAuthRepoProvider;

  /**
   * Provider of IContextProvider, itself a dependency, not the component's provider map.
   */
  private final Provider<IContextProvider> contextProvider;

  public NetworkModule_ProvidesVelmerenApiRepoFactory(NetworkModule module,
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
  public VelmerenApiRepo get() {
    // Providers are read left to right, so any failure while building an earlier dependency stops
    // the call before later providers are touched and before the module runs.
    return providesVelmerenApiRepo(module, networkServiceProvider.get(), networkServiceRX2Provider.get(), chatNetworkServiceRX2Provider.get(), velmerenAuthRepoProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvidesVelmerenApiRepoFactory create(NetworkModule module,
      Provider<VelmerenRestService> networkServiceProvider,
      Provider<VelmerenRestServiceRX2> networkServiceRX2Provider,
      Provider<VelmerenAttachmentRestServiceRX2> chatNetworkServiceRX2Provider,
      Provider<VelmerenAuthRepo> velmerenAuthRepoProvider,
      Provider<IContextProvider> contextProvider) {
    return new NetworkModule_ProvidesVelmerenApiRepoFactory(module, networkServiceProvider, networkServiceRX2Provider, chatNetworkServiceRX2Provider, velmerenAuthRepoProvider, contextProvider);
  }

  /**
   * Throws NullPointerException when the module's providesVelmerenApiRepo returns null; the
   * argument order must match the module method's parameter order.
   */
  public static VelmerenApiRepo providesVelmerenApiRepo(NetworkModule instance,
      VelmerenRestService networkService, VelmerenRestServiceRX2 networkServiceRX2,
      VelmerenAttachmentRestServiceRX2 chatNetworkServiceRX2, VelmerenAuthRepo velmerenAuthRepo,
      IContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelmerenApiRepo(networkService, networkServiceRX2, chatNetworkServiceRX2, velmerenAuthRepo, contextProvider));
  }
}
