/*
 * Builds an ActivityOfUserViewModel for injection. get asks four providers for a
 * CallbackAdvisorUseCase, a FinanceDataUseCase, an ExpertDetailsUseCase and the
 * ApplicationComponent, then passes them with the PresentersModule to the module's
 * activityOfUserViewModel method. The static activityOfUserViewModel does only that last step, so
 * a caller that already holds the four objects can build the view model without providers. create
 * is the same as calling the constructor.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ActivityOfUserViewModelFactory
    implements Factory<ActivityOfUserViewModel> {
  private final PresentersModule module;

  private final Provider<CallbackAdvisorUseCase> callbackUcProvider;

  private final Provider<FinanceDataUseCase> accountUcProvider;

  private final Provider<ExpertDetailsUseCase> detailsUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  /**
   * The four providers are stored without being called. A dependency that cannot be built yet only
   * fails later, when get runs.
   */
  public PresentersModule_ActivityOfUserViewModelFactory(
      PresentersModule module,
      Provider<CallbackAdvisorUseCase> callbackUcProvider,
      Provider<FinanceDataUseCase> accountUcProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<ApplicationComponent> componentProvider) {
    this.module = module;
    this.callbackUcProvider = callbackUcProvider;
    this.accountUcProvider = accountUcProvider;
    this.detailsUseCaseProvider = detailsUseCaseProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public ActivityOfUserViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order shown. If
    // one throws, the providers after it are never asked and the module method is not called.
    return activityOfUserViewModel(
        module,
        callbackUcProvider.get(),
        accountUcProvider.get(),
        detailsUseCaseProvider.get(),
        componentProvider.get());
  }

  public static PresentersModule_ActivityOfUserViewModelFactory create(
      PresentersModule module,
      Provider<CallbackAdvisorUseCase> callbackUcProvider,
      Provider<FinanceDataUseCase> accountUcProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<ApplicationComponent> componentProvider) {
    return new PresentersModule_ActivityOfUserViewModelFactory(
        module, callbackUcProvider, accountUcProvider, detailsUseCaseProvider, componentProvider);
  }

  public static ActivityOfUserViewModel activityOfUserViewModel(
      PresentersModule instance,
      CallbackAdvisorUseCase cauc,
      FinanceDataUseCase fduc,
      ExpertDetailsUseCase educ,
      ApplicationComponent component) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller as a null view model.
    return Preconditions.checkNotNullFromProvides(
        instance.activityOfUserViewModel(cauc, fduc, educ, component));
  }
}
