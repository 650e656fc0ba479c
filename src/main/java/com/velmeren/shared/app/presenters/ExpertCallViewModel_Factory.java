/*
 * Builds ExpertCallViewModel instances for Dagger in two stages. The view model is first
 * constructed with its CallAdvisorUseCase. Six dependencies declared by its base view model are
 * then set through the static setters in BaseViewModel_MembersInjector. Seven providers are kept
 * from construction, and each is queried once per get call. The member steps match those in
 * ExpertCallViewModel_MembersInjector, so both paths leave an instance with the same base fields
 * set.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.CallAdvisorUseCase;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertCallViewModel_Factory implements Factory<ExpertCallViewModel> {
  private final Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public ExpertCallViewModel_Factory(Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.callAdvisorUseCaseProvider = callAdvisorUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ExpertCallViewModel get() {
    // Only the call advisor use case goes to the constructor. The six base fields are assigned
    // only after the constructor returns, so nothing run by the constructor sees them injected.
    ExpertCallViewModel instance = newInstance(callAdvisorUseCaseProvider.get());
    // Each setter reads its provider at the moment it runs, so every get call pulls fresh values
    // in this order: expert details, listings, local user, context provider, then the two
    // analytics helpers.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    // The instance is returned only after all six fields are set, so callers of get never receive
    // a partly injected view model.
    return instance;
  }

  public static ExpertCallViewModel_Factory create(
      Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new ExpertCallViewModel_Factory(callAdvisorUseCaseProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Constructs the view model without member injection. A caller using this directly must also
   * inject the base fields, for example through ExpertCallViewModel_MembersInjector.
   */
  public static ExpertCallViewModel newInstance(CallAdvisorUseCase cauc) {
    return new ExpertCallViewModel(cauc);
  }
}
