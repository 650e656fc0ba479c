/*
 * Builds PaymentBankAccountViewModel objects. Each get() call takes one value from each of eleven
 * providers, gives five to the constructor, then passes the remaining six to
 * BaseViewModel_MembersInjector for the base-class members. Two types appear twice, ILocalUser and
 * IContextProvider. One provider of each feeds the constructor and the other feeds the base
 * member, so the object seen through the constructor parameter and the one seen through the base
 * member come from different provider calls. create() wires a factory from providers, and
 * newInstance() is the plain constructor call without injection.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentBankAccountViewModel_Factory implements Factory<PaymentBankAccountViewModel> {
  private final Provider<IContextProvider> contextProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  /**
   * Feeds the constructor's localUser parameter; localUserProvider2 feeds the base-class local
   * user member.
   */
  private final Provider<ILocalUser> localUserProvider;

  private final Provider<ApplicationComponent> componentProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider2;

  private final Provider<IContextProvider> contextProvider2;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PaymentBankAccountViewModel_Factory(
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider2,
      Provider<IContextProvider> contextProvider2,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.componentProvider = componentProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider2 = localUserProvider2;
    this.contextProvider2 = contextProvider2;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PaymentBankAccountViewModel get() {
    // The constructor gets context, payment use case, local user, component and user use case, in
    // that order. The base members are applied only after it returns, so constructor code runs
    // before they are set.
    PaymentBankAccountViewModel instance =
        newInstance(
            contextProvider.get(),
            paymentUseCaseProvider.get(),
            localUserProvider.get(),
            componentProvider.get(),
            userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(
        instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(
        instance, expertListingsUseCaseProvider.get());
    // Uses the second local-user and context providers. Even when both pairs resolve to the same
    // binding, each get() here is a separate request from the first pair's.
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider2.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider2.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static PaymentBankAccountViewModel_Factory create(
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider2,
      Provider<IContextProvider> contextProvider2,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    // Order must mirror the constructor: localUserProvider sits third and localUserProvider2
    // eighth. Since their types match, a swap would compile and silently route each to the other's
    // slot.
    return new PaymentBankAccountViewModel_Factory(contextProvider, paymentUseCaseProvider,
        localUserProvider, componentProvider, userUseCaseProvider, expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider, localUserProvider2, contextProvider2, adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * No member injection happens here. Callers using this directly must also run
   * PaymentBankAccountViewModel_MembersInjector or set the base members another way.
   */
  public static PaymentBankAccountViewModel newInstance(IContextProvider contextProvider,
      PaymentUseCase paymentUseCase, ILocalUser localUser, ApplicationComponent component,
      UserUseCase userUseCase) {
    return new PaymentBankAccountViewModel(contextProvider, paymentUseCase, localUser, component,
        userUseCase);
  }
}
