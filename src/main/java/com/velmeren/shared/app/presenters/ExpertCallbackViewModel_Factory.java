/*
 * Builds ExpertCallbackViewModel instances for Dagger. The callback advisor use case and a
 * scheduler provider go to the constructor, and the six base view model dependencies are then set
 * through BaseViewModel_MembersInjector. Eight providers are kept from construction, and each get
 * call reads every one once and returns a new, fully injected instance. The member injection steps
 * mirror ExpertCallbackViewModel_MembersInjector, which covers instances built some other way.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertCallbackViewModel_Factory implements Factory<ExpertCallbackViewModel> {
  private final Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider;

  /**
   * A Provider wrapping a BaseSchedulerProvider. Its get yields the scheduler provider object that
   * the view model's constructor receives.
   */
  private final Provider<BaseSchedulerProvider> mSchedulerProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public ExpertCallbackViewModel_Factory(
      Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider,
      Provider<BaseSchedulerProvider> mSchedulerProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.callbackAdvisorUseCaseProvider = callbackAdvisorUseCaseProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ExpertCallbackViewModel get() {
    // Both constructor arguments are resolved first, and only then are the base fields assigned,
    // so those fields are unset while the constructor runs.
    ExpertCallbackViewModel instance = newInstance(callbackAdvisorUseCaseProvider.get(), mSchedulerProvider.get());
    // Each setter reads its provider right before the call. The order is expert details, listings,
    // local user, context provider, then the two analytics helpers.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    // Returned only after the last setter has run, so callers never see a partly injected view
    // model.
    return instance;
  }

  public static ExpertCallbackViewModel_Factory create(
      Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider,
      Provider<BaseSchedulerProvider> mSchedulerProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new ExpertCallbackViewModel_Factory(callbackAdvisorUseCaseProvider, mSchedulerProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Arguments follow the view model's constructor order: use case, then scheduler provider. An
   * instance made here has no base fields set until a members injector runs on it.
   */
  public static ExpertCallbackViewModel newInstance(CallbackAdvisorUseCase cauc,
      BaseSchedulerProvider mSchedulerProvider) {
    return new ExpertCallbackViewModel(cauc, mSchedulerProvider);
  }
}
