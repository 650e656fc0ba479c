/*
 * A Dagger MembersInjector that sets the six inherited fields of an existing LoginViewModel: the
 * expert details and listings use cases, local user, context provider, adjust helper and event
 * tracker. It repeats the writes that LoginViewModel_Factory.get() makes after construction, for
 * view models obtained by other means.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public LoginViewModel_MembersInjector(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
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
   * Stores the providers only; their values are resolved at injection time, not here.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new LoginViewModel_MembersInjector(expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Each call resolves all six providers afresh and overwrites the fields, so a second injection
   * may swap in different instances.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    // The writes run in a fixed order. If a provider throws, the fields before it are already set
    // and those after it keep their previous values.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
