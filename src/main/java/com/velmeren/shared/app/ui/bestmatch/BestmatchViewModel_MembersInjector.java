/*
 * Hands the six base view model dependencies to a BestmatchViewModel that already exists. It
 * fetches each value from its provider and delegates to BaseViewModel_MembersInjector, in the same
 * order as BestmatchViewModel_Factory.get(). It holds no providers for the three constructor
 * arguments, so it can complete an instance but cannot create one.
 */
package com.velmeren.shared.app.ui.bestmatch;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestmatchViewModel_MembersInjector
    implements MembersInjector<BestmatchViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  /**
   * This provider corresponds to the factory's memberExpertListingsUseCaseProvider, not to the
   * provider that feeds the constructor.
   */
  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * Stores the providers without calling them, so every value is resolved lazily inside
   * injectMembers.
   */
  public BestmatchViewModel_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<BestmatchViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new BestmatchViewModel_MembersInjector(
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        localUserProvider,
        contextProvider,
        adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Each call asks every provider again. Calling this twice on the same instance hands over
   * whatever the providers return the second time.
   */
  @Override
  public void injectMembers(BestmatchViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
