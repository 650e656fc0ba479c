/*
 * Builds a PaymentCreditCardViewModel for injection. get fetches an IContextProvider, a
 * PaymentUseCase and the ApplicationComponent from their providers and hands them with the
 * PresentersModule to creditCardViewModel. The static creditCardViewModel lets code that already
 * holds those three objects skip the providers. It applies the same null check.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCreditCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_CreditCardViewModelFactory
    implements Factory<PaymentCreditCardViewModel> {
  private final PresentersModule module;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  /**
   * Only provider references are kept, so each get resolves fresh lookups. No dependency is fixed
   * at construction time.
   */
  public PresentersModule_CreditCardViewModelFactory(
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
  public PaymentCreditCardViewModel get() {
    // Arguments are fetched in order: context, then payment use case, then component. A failure in
    // an earlier provider leaves the later ones unasked.
    return creditCardViewModel(
        module, contextProvider.get(), paymentUseCaseProvider.get(), componentProvider.get());
  }

  public static PresentersModule_CreditCardViewModelFactory create(
      PresentersModule module,
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider) {
    return new PresentersModule_CreditCardViewModelFactory(
        module, contextProvider, paymentUseCaseProvider, componentProvider);
  }

  public static PaymentCreditCardViewModel creditCardViewModel(
      PresentersModule instance,
      IContextProvider context,
      PaymentUseCase puc,
      ApplicationComponent component) {
    // Throws NullPointerException when the module returns null, so a successful get always yields
    // a non-null view model.
    return Preconditions.checkNotNullFromProvides(
        instance.creditCardViewModel(context, puc, component));
  }
}
