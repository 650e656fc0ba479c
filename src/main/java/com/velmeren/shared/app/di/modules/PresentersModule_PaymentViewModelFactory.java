/*
 * Builds a PaymentViewModel for injection. get fetches an IContextProvider, a PaymentUseCase and
 * the ApplicationComponent from their providers and passes them with the PresentersModule to
 * paymentViewModel. The static paymentViewModel runs only that module call and its null check. It
 * takes the same three dependency types as the credit card view model factory.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_PaymentViewModelFactory
    implements Factory<PaymentViewModel> {
  private final PresentersModule module;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  /**
   * Only providers are stored. Each dependency is resolved per get, so construction cannot fail
   * for lack of a context or use case.
   */
  public PresentersModule_PaymentViewModelFactory(
      PresentersModule module,
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Providers are called in order: context, payment use case, component. An exception from one
    // stops the rest from being called.
    return paymentViewModel(
        module, contextProvider.get(), paymentUseCaseProvider.get(), componentProvider.get());
  }

  public static PresentersModule_PaymentViewModelFactory create(
      PresentersModule module,
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider) {
    return new PresentersModule_PaymentViewModelFactory(
        module, contextProvider, paymentUseCaseProvider, componentProvider);
  }

  public static PaymentViewModel paymentViewModel(
      PresentersModule instance,
      IContextProvider context,
      PaymentUseCase puc,
      ApplicationComponent component) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.paymentViewModel(context, puc, component));
  }
}
