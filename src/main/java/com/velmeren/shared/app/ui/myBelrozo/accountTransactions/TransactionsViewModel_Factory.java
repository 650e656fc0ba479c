/*
 * Builds a TransactionsViewModel for Dagger: the FinanceDataUseCase goes into its constructor, and
 * six base view model dependencies are then set through BaseViewModel_MembersInjector. All seven
 * Provider references are stored when the factory is made, and values are pulled only inside
 * get(), one from each provider per call. The static create method gives the same wiring from bare
 * providers, and newInstance covers the constructor step alone for callers that inject members
 * separately.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  /**
   * Source of the only value the TransactionsViewModel constructor takes; the remaining providers
   * serve setters applied afterwards.
   */
  private final Provider<FinanceDataUseCase> fducProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public TransactionsViewModel_Factory(
      Provider<FinanceDataUseCase> fducProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.fducProvider = fducProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Construction comes first and the six setters follow, so these members are not yet set while
    // the TransactionsViewModel constructor runs. Each get() call returns a new object, not a
    // shared one, and asks all seven providers again.
    TransactionsViewModel instance = newInstance(fducProvider.get());
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(
        instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(
        instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static TransactionsViewModel_Factory create(
      Provider<FinanceDataUseCase> fducProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new TransactionsViewModel_Factory(
        fducProvider,
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        localUserProvider,
        contextProvider,
        adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Constructor step only: the result has none of the six base members set, so pair it with
   * TransactionsViewModel_MembersInjector when those are needed.
   */
  public static TransactionsViewModel newInstance(FinanceDataUseCase fduc) {
    return new TransactionsViewModel(fduc);
  }
}
