/*
 * Creates PaymentCreditCardViewModel objects in two stages. get() first calls the three-argument
 * constructor with a context provider, a PaymentUseCase and the ApplicationComponent. It then sets
 * six fields of the base view model through BaseViewModel_MembersInjector. The nine providers are
 * captured once in the constructor, and each get() call uses them to make a new view model.
 * newInstance holds the constructor call, so a change to the constructor's parameters must be
 * mirrored there and in get().
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCreditCardViewModel_Factory implements Factory<PaymentCreditCardViewModel> {
  private final Provider<IContextProvider> contextProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * A second provider of IContextProvider. The first one feeds the constructor argument and this
   * one feeds the base-class field, so the two can hand out different objects unless their
   * bindings return the same one.
   */
  private final Provider<IContextProvider> contextProvider2;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PaymentCreditCardViewModel_Factory(
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider2,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.componentProvider = componentProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider2 = contextProvider2;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PaymentCreditCardViewModel get() {
    // The constructor arguments come from the first three providers. The base fields are still
    // unset while the constructor runs and are filled only afterwards.
    PaymentCreditCardViewModel instance = newInstance(contextProvider.get(), paymentUseCaseProvider.get(), componentProvider.get());
    // The six base-class setters run in the same order as in
    // PaymentCreditCardViewModel_MembersInjector.injectMembers. If a provider throws, get() fails
    // and the partly filled object is never returned.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    // Uses contextProvider2, not contextProvider, so each get() call draws the field value and the
    // constructor argument separately.
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider2.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor. The two IContextProvider parameters
   * share a type, so swapping them would still compile.
   */
  public static PaymentCreditCardViewModel_Factory create(
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider2,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new PaymentCreditCardViewModel_Factory(contextProvider, paymentUseCaseProvider, componentProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider2, adjustHelperProvider, eventTrackerProvider);
  }

  public static PaymentCreditCardViewModel newInstance(IContextProvider contextProvider,
      PaymentUseCase paymentUseCase, ApplicationComponent component) {
    return new PaymentCreditCardViewModel(contextProvider, paymentUseCase, component);
  }
}
