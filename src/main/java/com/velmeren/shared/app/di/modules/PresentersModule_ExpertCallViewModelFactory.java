/*
 * Builds an ExpertCallViewModel for injection. get takes a CallAdvisorUseCase from its provider
 * and passes it to PresentersModule.expertCallViewModel. The static expertCallViewModel serves
 * callers that already hold the use case.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.CallAdvisorUseCase;
import com.velmeren.shared.app.presenters.ExpertCallViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ExpertCallViewModelFactory
    implements Factory<ExpertCallViewModel> {
  private final PresentersModule module;

  private final Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider;

  public PresentersModule_ExpertCallViewModelFactory(
      PresentersModule module, Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider) {
    this.module = module;
    this.callAdvisorUseCaseProvider = callAdvisorUseCaseProvider;
  }

  @Override
  public ExpertCallViewModel get() {
    // The use case is fetched on every get. Whether it is shared between view models depends on
    // that provider's scope.
    return expertCallViewModel(module, callAdvisorUseCaseProvider.get());
  }

  public static PresentersModule_ExpertCallViewModelFactory create(
      PresentersModule module, Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider) {
    return new PresentersModule_ExpertCallViewModelFactory(
        module, callAdvisorUseCaseProvider);
  }

  public static ExpertCallViewModel expertCallViewModel(
      PresentersModule instance, CallAdvisorUseCase cauc) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.expertCallViewModel(cauc));
  }
}
