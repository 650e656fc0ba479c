/*
 * Builds a PrePaymentViewModel in two steps. Three use cases go to the constructor, then six
 * base-view-model fields are set through BaseViewModel_MembersInjector. Each of the nine providers
 * is asked once per get(), and newInstance always calls the constructor, so every get() returns a
 * new view model. ExpertDetailsUseCase is requested twice, once for the constructor and once for
 * the base-class field, through two separate providers.
 */
package com.velmeren.shared.app.ui.prePayment;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrePaymentViewModel_Factory implements Factory<PrePaymentViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<FinanceDataUseCase> financeDataUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  /**
   * This is a second provider of the same type, feeding the base-class field rather than the
   * constructor. Since it is separate from expertDetailsUseCaseProvider, the two calls may yield
   * different instances unless the binding hands out a shared one.
   */
  private final Provider<ExpertDetailsUseCase> injectedExpertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PrePaymentViewModel_Factory(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ExpertDetailsUseCase> injectedExpertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.financeDataUseCaseProvider = financeDataUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.injectedExpertDetailsUseCaseProvider = injectedExpertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PrePaymentViewModel get() {
    // The constructor arguments are resolved in argument order. The instance must exist before the
    // field injections below, because each of them writes into it.
    PrePaymentViewModel instance = newInstance(expertDetailsUseCaseProvider.get(), financeDataUseCaseProvider.get(), paymentUseCaseProvider.get());
    // Field injection runs only after the constructor returns. Code in the PrePaymentViewModel
    // constructor therefore cannot rely on these six base-class fields having been set by this
    // factory.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, injectedExpertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor. Two parameters share the ExpertDetailsUseCase
   * type, so swapping them still compiles but routes the wrong provider to each use.
   */
  public static PrePaymentViewModel_Factory create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ExpertDetailsUseCase> injectedExpertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new PrePaymentViewModel_Factory(expertDetailsUseCaseProvider, financeDataUseCaseProvider, paymentUseCaseProvider, injectedExpertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Builds the view model without field injection. A caller using this directly must set the
   * base-class fields itself, for example with PrePaymentViewModel_MembersInjector.
   */
  public static PrePaymentViewModel newInstance(ExpertDetailsUseCase expertDetailsUseCase,
      FinanceDataUseCase financeDataUseCase, PaymentUseCase paymentUseCase) {
    return new PrePaymentViewModel(expertDetailsUseCase, financeDataUseCase, paymentUseCase);
  }
}
