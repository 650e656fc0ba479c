/*
 * Builds a fully wired BalanceViewModel from nine providers. get() first calls newInstance with
 * the three constructor dependencies: the finance data use case, the coroutine context provider
 * and the event bus. It then sets six more dependencies through BaseViewModel_MembersInjector's
 * static setters before returning. The constructor and create() only store the providers, and
 * nothing is resolved until get() runs. Every get() resolves each provider again and returns a new
 * view model. The six setter-injected providers are the same ones BalanceViewModel_MembersInjector
 * applies to an instance that already exists.
 */
package com.velmeren.shared.app.ui.balanceFragment;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.CoroutineContextProvider;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;
import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<FinanceDataUseCase> financeDataUseCaseProvider;

  /**
   * Supplies the CoroutineContextProvider passed to the constructor. It is distinct from
   * iContextProviderProvider, which feeds the IContextProvider field set after construction.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<RxBus> eventBusProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Named with a doubled suffix because contextProvider is already taken by the coroutine
   * dependency above.
   */
  private final Provider<IContextProvider> iContextProviderProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public BalanceViewModel_Factory(Provider<FinanceDataUseCase> financeDataUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider, Provider<RxBus> eventBusProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> iContextProviderProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.financeDataUseCaseProvider = financeDataUseCaseProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.iContextProviderProvider = iContextProviderProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Constructor injection comes first because the six later assignments need an instance to
    // write into.
    BalanceViewModel instance = newInstance(financeDataUseCaseProvider.get(), contextProvider.get(), eventBusProvider.get());
    // These six calls appear, in the same order, in
    // BalanceViewModel_MembersInjector.injectMembers, so the two classes apply the same base-class
    // wiring.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, iContextProviderProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor: it only captures the providers and resolves none of them until
   * get() is called.
   */
  public static BalanceViewModel_Factory create(
      Provider<FinanceDataUseCase> financeDataUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider, Provider<RxBus> eventBusProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> iContextProviderProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new BalanceViewModel_Factory(financeDataUseCaseProvider, contextProvider, eventBusProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, iContextProviderProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Constructs with values that are already resolved and does not touch the six base-class fields;
   * get() assigns those afterwards.
   */
  public static BalanceViewModel newInstance(FinanceDataUseCase financeDataUseCase,
      CoroutineContextProvider contextProvider, RxBus eventBus) {
    return new BalanceViewModel(financeDataUseCase, contextProvider, eventBus);
  }
}
