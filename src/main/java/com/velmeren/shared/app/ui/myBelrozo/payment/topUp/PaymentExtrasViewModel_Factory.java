/*
 * Builds a PaymentExtrasViewModel for Dagger in two stages: the constructor takes only the payment
 * use case, and the six base view model dependencies are then set through
 * BaseViewModel_MembersInjector. The factory holds seven providers and calls each one once per
 * get(), so every get() returns a new view model filled with whatever those providers return at
 * that moment. create and the public constructor build the same factory. newInstance is the
 * constructor-only path for callers that set the fields themselves.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentExtrasViewModel_Factory implements Factory<PaymentExtrasViewModel> {
  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PaymentExtrasViewModel_Factory(Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PaymentExtrasViewModel get() {
    // Construction must come first because every injector call below needs an instance; a view
    // model made by newInstance alone has none of the base fields set.
    PaymentExtrasViewModel instance = newInstance(paymentUseCaseProvider.get());
    // These six calls match PaymentExtrasViewModel_MembersInjector.injectMembers in the same
    // order; if the base view model gains a field, keep the two in step.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static PaymentExtrasViewModel_Factory create(
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new PaymentExtrasViewModel_Factory(paymentUseCaseProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Uses no provider at all: only the use case the caller passes is applied, and no field is
   * injected.
   */
  public static PaymentExtrasViewModel newInstance(PaymentUseCase paymentUseCase) {
    return new PaymentExtrasViewModel(paymentUseCase);
  }
}
