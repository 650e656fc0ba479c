/*
 * Fills the six base-class members of an already constructed PaymentViewModel, taking one value
 * from each stored provider per injectMembers() call. It sets the same members, in the same order,
 * that PaymentViewModel_Factory.get() sets after construction, so it can complete instances built
 * through newInstance(). Nothing here touches members declared by PaymentViewModel itself; every
 * write goes through BaseViewModel_MembersInjector.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentViewModel_MembersInjector implements MembersInjector<PaymentViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Holds a single IContextProvider provider, used only for the base-class member. The constructor
   * argument of the same type is supplied elsewhere.
   */
  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PaymentViewModel_MembersInjector(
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
   * Static wiring entry; arguments pass straight through in the same order as the constructor.
   */
  public static MembersInjector<PaymentViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new PaymentViewModel_MembersInjector(expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Each call asks every provider again and passes the fresh values to the base-class setters, so
   * injecting the same instance twice fetches all six dependencies twice.
   */
  @Override
  public void injectMembers(PaymentViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(
        instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(
        instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
