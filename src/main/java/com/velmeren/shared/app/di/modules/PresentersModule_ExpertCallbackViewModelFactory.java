/*
 * Builds an ExpertCallbackViewModel for injection. It fetches a CallbackAdvisorUseCase and a
 * BaseSchedulerProvider from their providers and passes both with the PresentersModule to
 * expertCallbackViewModel. The static method of the same name performs only that call plus a null
 * check, for callers holding both objects already.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.CallbackAdvisorUseCase;
import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider;
import com.velmeren.shared.app.presenters.ExpertCallbackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ExpertCallbackViewModelFactory
    implements Factory<ExpertCallbackViewModel> {
  private final PresentersModule module;

  private final Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider;

  /**
   * The scheduler source is injected and not looked up inside the view model. Swapping this
   * provider changes which schedulers the view model is given without touching the module.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public PresentersModule_ExpertCallbackViewModelFactory(
      PresentersModule module,
      Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.callbackAdvisorUseCaseProvider = callbackAdvisorUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ExpertCallbackViewModel get() {
    // The use case provider is asked before the scheduler provider. If the use case lookup throws,
    // no scheduler provider is ever fetched.
    return expertCallbackViewModel(
        module, callbackAdvisorUseCaseProvider.get(), schedulerProvider.get());
  }

  public static PresentersModule_ExpertCallbackViewModelFactory create(
      PresentersModule module,
      Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new PresentersModule_ExpertCallbackViewModelFactory(
        module, callbackAdvisorUseCaseProvider, schedulerProvider);
  }

  public static ExpertCallbackViewModel expertCallbackViewModel(
      PresentersModule instance,
      CallbackAdvisorUseCase cauc,
      BaseSchedulerProvider schedulerProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.expertCallbackViewModel(cauc, schedulerProvider));
  }
}
