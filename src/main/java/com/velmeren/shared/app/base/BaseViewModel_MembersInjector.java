/*
 * Fills the six dependency fields of a BaseViewModel that already exists. injectMembers reads each
 * stored provider once and passes the value to the matching static setter. BaseViewModel_Factory
 * and SharedViewModel_Factory call those same static setters directly, so all three paths write
 * the fields the same way. Each setter assigns a field on BaseViewModel directly instead of
 * calling a method on it.
 */
package com.velmeren.shared.app.base;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public BaseViewModel_MembersInjector(Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers only see injectMembers and not
   * the static setters on the concrete class.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new BaseViewModel_MembersInjector(expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    injectLocalUser(instance, localUserProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectAdjustHelper(instance, adjustHelperProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * None of the setters checks its argument, so a null dependency is stored as given.
   */
  public static void injectExpertDetailsUseCase(BaseViewModel instance,
      ExpertDetailsUseCase expertDetailsUseCase) {
    instance.expertDetailsUseCase = expertDetailsUseCase;
  }

  public static void injectExpertListingsUseCase(BaseViewModel instance,
      ExpertListingsUseCase expertListingsUseCase) {
    instance.expertListingsUseCase = expertListingsUseCase;
  }

  public static void injectLocalUser(BaseViewModel instance, ILocalUser localUser) {
    instance.localUser = localUser;
  }

  public static void injectContextProvider(BaseViewModel instance,
      IContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAdjustHelper(BaseViewModel instance, IAdjustHelper adjustHelper) {
    instance.adjustHelper = adjustHelper;
  }

  public static void injectEventTracker(BaseViewModel instance, IEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
