/*
 * Adapts NetworkModule.providesVelmerenAuthRepo to a Dagger Factory for VelmerenAuthRepo. It
 * combines a plain and an RX2 auth REST service with an error resolution and an RxBus. The module
 * and the four providers are fixed at construction. get() reads them in parameter order and
 * rejects a null repo. The static proxy lets a caller make the same module call with instances it
 * already holds.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;
import com.velmeren.shared.app.networking.VelmerenRestAuthService;
import com.velmeren.shared.app.networking.VelmerenRestAuthServiceRX2;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelmerenAuthRepo through the module. Nothing is cached, so every get() resolves all four
 * providers and builds a fresh result from the module method.
 */
public final class NetworkModule_ProvidesVelmerenAuthRepoFactory
    implements Factory<VelmerenAuthRepo> {
  private final NetworkModule module;

  /**
   * Supplies the first module argument, the non-RX2 auth service.
   */
  private final Provider<VelmerenRestAuthService> velmerenRestAuthServiceProvider;

  /**
   * Supplies the second module argument, the RX2 variant of the auth service.
   */
  private final Provider<VelmerenRestAuthServiceRX2> velmerenRestAuthServiceRX2Provider;

  private final Provider<GeneralErrorsResolution> errorResolutionProvider;

  /**
   * Supplies the RxBus passed as the module's last argument. The timeslot factories take the same
   * type from their own provider field.
   */
  private final Provider<RxBus> eventBusProvider;

  public NetworkModule_ProvidesVelmerenAuthRepoFactory(
      NetworkModule module,
      Provider<VelmerenRestAuthService> velmerenRestAuthServiceProvider,
      Provider<VelmerenRestAuthServiceRX2> velmerenRestAuthServiceRX2Provider,
      Provider<GeneralErrorsResolution> errorResolutionProvider,
      Provider<RxBus> eventBusProvider) {
    this.module = module;
    this.velmerenRestAuthServiceProvider = velmerenRestAuthServiceProvider;
    this.velmerenRestAuthServiceRX2Provider = velmerenRestAuthServiceRX2Provider;
    this.errorResolutionProvider = errorResolutionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VelmerenAuthRepo get() {
    // The arguments resolve in the order shown, so a throwing provider skips the ones after it and
    // the module call. A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesVelmerenAuthRepo(
            velmerenRestAuthServiceProvider.get(),
            velmerenRestAuthServiceRX2Provider.get(),
            errorResolutionProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Builds the factory exactly as the constructor does, with arguments in the same order.
   */
  public static NetworkModule_ProvidesVelmerenAuthRepoFactory create(
      NetworkModule module,
      Provider<VelmerenRestAuthService> velmerenRestAuthServiceProvider,
      Provider<VelmerenRestAuthServiceRX2> velmerenRestAuthServiceRX2Provider,
      Provider<GeneralErrorsResolution> errorResolutionProvider,
      Provider<RxBus> eventBusProvider) {
    return new NetworkModule_ProvidesVelmerenAuthRepoFactory(
        module,
        velmerenRestAuthServiceProvider,
        velmerenRestAuthServiceRX2Provider,
        errorResolutionProvider,
        eventBusProvider);
  }

  /** Proxies {@link NetworkModule#providesVelmerenAuthRepo} */
  public static VelmerenAuthRepo providesVelmerenAuthRepo(
      NetworkModule instance,
      VelmerenRestAuthService velmerenRestAuthService,
      VelmerenRestAuthServiceRX2 velmerenRestAuthServiceRX2,
      GeneralErrorsResolution errorResolution,
      RxBus eventBus) {
    // For callers holding concrete instances; the same non-null rule applies.
    return Preconditions.checkNotNullFromProvides(
        instance.providesVelmerenAuthRepo(
            velmerenRestAuthService, velmerenRestAuthServiceRX2, errorResolution, eventBus));
  }
}
