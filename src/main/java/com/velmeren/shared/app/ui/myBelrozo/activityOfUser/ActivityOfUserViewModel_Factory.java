/*
 * Builds an ActivityOfUserViewModel in two stages. First, four dependencies go to its constructor
 * through newInstance. Then six more are written into fields declared on its base view model
 * through BaseViewModel_MembersInjector. All ten values are pulled from their providers only when
 * get runs, so one factory can yield many view models. create and the constructor only store the
 * providers and resolve nothing.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityOfUserViewModel_Factory implements Factory<ActivityOfUserViewModel> {
  private final Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider;

  private final Provider<FinanceDataUseCase> financeDataUseCaseProvider;

  /**
   * Used as a constructor argument. It is kept apart from expertDetailsUseCaseProvider below even
   * though both yield ExpertDetailsUseCase, so the view model may get two different objects or the
   * same one, depending on the bindings.
   */
  private final Provider<ExpertDetailsUseCase> detailsUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  /**
   * Feeds the base-class field, not the constructor.
   */
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public ActivityOfUserViewModel_Factory(
      Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.callbackAdvisorUseCaseProvider = callbackAdvisorUseCaseProvider;
    this.financeDataUseCaseProvider = financeDataUseCaseProvider;
    this.detailsUseCaseProvider = detailsUseCaseProvider;
    this.componentProvider = componentProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ActivityOfUserViewModel get() {
    // Field injection can only follow construction. Code inside the ActivityOfUserViewModel
    // constructor therefore sees the six base fields still unset and can rely only on these four
    // arguments.
    ActivityOfUserViewModel instance = newInstance(callbackAdvisorUseCaseProvider.get(), financeDataUseCaseProvider.get(), detailsUseCaseProvider.get(), componentProvider.get());
    // The six injections run in a fixed order. If a provider throws, the partly filled instance is
    // never returned.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order. Swapping two
   * same-typed providers, such as the two ExpertDetailsUseCase ones, would still compile but would
   * wire them the other way round.
   */
  public static ActivityOfUserViewModel_Factory create(
      Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider,
      Provider<FinanceDataUseCase> financeDataUseCaseProvider,
      Provider<ExpertDetailsUseCase> detailsUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new ActivityOfUserViewModel_Factory(callbackAdvisorUseCaseProvider, financeDataUseCaseProvider, detailsUseCaseProvider, componentProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Plain construction with no field injection. Callers that use this directly must set the base
   * fields themselves, for example through ActivityOfUserViewModel_MembersInjector.
   */
  public static ActivityOfUserViewModel newInstance(
      CallbackAdvisorUseCase callbackAdvisorUseCase, FinanceDataUseCase financeDataUseCase,
      ExpertDetailsUseCase detailsUseCase, ApplicationComponent component) {
    return new ActivityOfUserViewModel(callbackAdvisorUseCase, financeDataUseCase, detailsUseCase, component);
  }
}
