/*
 * Sets the six base-class members on an existing PaymentBankAccountViewModel, drawing one value
 * from each stored provider on every injectMembers() call. The members and their order match those
 * PaymentBankAccountViewModel_Factory.get() applies after construction, so an instance made
 * through newInstance() can be completed here. Only base members are handled, all through
 * BaseViewModel_MembersInjector; the constructor-side local user and context are not part of this
 * class.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentBankAccountViewModel_MembersInjector implements MembersInjector<PaymentBankAccountViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  /**
   * Feeds only the base-class local user member. The constructor's ILocalUser argument is supplied
   * separately, so the two may differ.
   */
  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * All six providers are stored as given; none is called until injectMembers() runs.
   */
  public PaymentBankAccountViewModel_MembersInjector(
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
   * Arguments pass through unchanged, in constructor order.
   */
  public static MembersInjector<PaymentBankAccountViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new PaymentBankAccountViewModel_MembersInjector(expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Fetches from each provider anew on every call and hands the results to the base setters in a
   * fixed order, matching the factory's sequence.
   */
  @Override
  public void injectMembers(PaymentBankAccountViewModel instance) {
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
