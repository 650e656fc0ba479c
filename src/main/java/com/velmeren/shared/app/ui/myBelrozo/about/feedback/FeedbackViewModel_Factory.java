/*
 * Builds a TransactionsFragment-free FeedbackViewModel for Dagger in two steps: the
 * FunctionsUseCase is passed to the constructor, then six base view model dependencies are set one
 * by one through BaseViewModel_MembersInjector. The seven Provider references are kept from
 * construction, and none is asked for a value until get() runs, so making the factory costs
 * nothing on the dependency side. The static create method wires the same providers without an
 * existing factory, while newInstance performs only the constructor step.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FunctionsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  /**
   * Feeds the sole constructor argument; the other six providers serve members that are set after
   * the object exists.
   */
  private final Provider<FunctionsUseCase> fucProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public FeedbackViewModel_Factory(
      Provider<FunctionsUseCase> fucProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.fucProvider = fucProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // The constructor runs before any setter, so the six values below reach the instance only
    // after its constructor has returned and cannot be used inside it. Every call of get() makes a
    // new FeedbackViewModel and asks each provider for a value again.
    FeedbackViewModel instance = newInstance(fucProvider.get());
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

  public static FeedbackViewModel_Factory create(
      Provider<FunctionsUseCase> fucProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new FeedbackViewModel_Factory(
        fucProvider,
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        localUserProvider,
        contextProvider,
        adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Runs only the constructor and leaves the six base members unset, so a caller using this alone
   * must also apply FeedbackViewModel_MembersInjector to get a fully wired instance.
   */
  public static FeedbackViewModel newInstance(FunctionsUseCase fuc) {
    return new FeedbackViewModel(fuc);
  }
}
