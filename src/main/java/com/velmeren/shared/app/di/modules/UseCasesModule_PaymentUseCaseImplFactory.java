/*
 * Supplies PaymentUseCase by forwarding to UseCasesModule.paymentUseCaseImpl, so the module
 * decides which implementation is returned. Each get() resolves five dependencies from their
 * providers: the local user, the concrete VelmerenApiRepo, the payment repo, the error resolution
 * and the RxBus event bus. It hands them to the static helper, which calls the module and rejects
 * null. The binding key is the PaymentUseCase interface, so callers never see the implementation
 * class.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.payment.PaymentRepo;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_PaymentUseCaseImplFactory implements Factory<PaymentUseCase> {
  private final UseCasesModule module;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Typed as the concrete VelmerenApiRepo, not IVelmerenApiRepo, so the graph needs a binding for
   * this exact class before this factory can resolve.
   */
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> eventBusProvider;

  public UseCasesModule_PaymentUseCaseImplFactory(UseCasesModule module,
      Provider<ILocalUser> localUserProvider, Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider) {
    this.module = module;
    this.localUserProvider = localUserProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.errorResProvider = errorResProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PaymentUseCase get() {
    // Every call queries all five providers again, so an unscoped provider yields fresh
    // dependencies each time.
    return paymentUseCaseImpl(module, localUserProvider.get(), velmerenApiRepoProvider.get(), paymentRepoProvider.get(), errorResProvider.get(), eventBusProvider.get());
  }

  public static UseCasesModule_PaymentUseCaseImplFactory create(UseCasesModule module,
      Provider<ILocalUser> localUserProvider, Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider) {
    return new UseCasesModule_PaymentUseCaseImplFactory(module, localUserProvider, velmerenApiRepoProvider, paymentRepoProvider, errorResProvider, eventBusProvider);
  }

  public static PaymentUseCase paymentUseCaseImpl(UseCasesModule instance, ILocalUser localUser,
      VelmerenApiRepo velmerenApiRepo, PaymentRepo paymentRepo,
      GeneralErrorsResolution generalErrorsResolution, RxBus eventBus) {
    // If the module method returns null, this line throws a NullPointerException, so the null
    // never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.paymentUseCaseImpl(localUser, velmerenApiRepo, paymentRepo, generalErrorsResolution, eventBus));
  }
}
