/*
 * Builds a FeedbackViewModel for injection by fetching a FunctionsUseCase from its provider and
 * passing it to PresentersModule.feedbackViewModel. The static feedbackViewModel performs that
 * single call with a null check, for callers that already hold the use case.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FunctionsUseCase;
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.FeedbackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_FeedbackViewModelFactory
    implements Factory<FeedbackViewModel> {
  private final PresentersModule module;

  private final Provider<FunctionsUseCase> functionsUseCaseProvider;

  public PresentersModule_FeedbackViewModelFactory(
      PresentersModule module, Provider<FunctionsUseCase> functionsUseCaseProvider) {
    this.module = module;
    this.functionsUseCaseProvider = functionsUseCaseProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // The use case is looked up anew on each get and not cached in this factory.
    return feedbackViewModel(module, functionsUseCaseProvider.get());
  }

  public static PresentersModule_FeedbackViewModelFactory create(
      PresentersModule module, Provider<FunctionsUseCase> functionsUseCaseProvider) {
    return new PresentersModule_FeedbackViewModelFactory(module, functionsUseCaseProvider);
  }

  public static FeedbackViewModel feedbackViewModel(
      PresentersModule instance, FunctionsUseCase fuc) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.feedbackViewModel(fuc));
  }
}
