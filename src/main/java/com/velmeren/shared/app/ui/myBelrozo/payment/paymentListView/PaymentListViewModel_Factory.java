/*
 * Creates PaymentListViewModel objects. Each get() call passes values from the first three
 * providers to the constructor, then sets six base view model fields through
 * BaseViewModel_MembersInjector and returns the new object. The nine providers are fixed when the
 * factory is constructed and are shared by every get() call. Construction and field setting follow
 * the same pattern as PaymentCreditCardViewModel_Factory, so a change to the shared base-class
 * fields needs the same edit in both.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView;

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

public final class PaymentListViewModel_Factory implements Factory<PaymentListViewModel> {
  private final Provider<IContextProvider> contextProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * Kept apart from contextProvider. That one supplies the constructor argument, this one supplies
   * the base-class field, and each get() draws from both.
   */
  private final Provider<IContextProvider> contextProvider2;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PaymentListViewModel_Factory(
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
  public PaymentListViewModel get() {
    // The constructor runs before any base field is set, so it cannot read those fields as
    // injected values.
    PaymentListViewModel instance = newInstance(contextProvider.get(), paymentUseCaseProvider.get(), componentProvider.get());
    // The six setters follow the order that PaymentListViewModel_MembersInjector.injectMembers
    // uses. If any provider throws, get() throws and the partly filled object is never returned.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider2.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Takes the same nine parameters in the same order as the constructor. The two IContextProvider
   * arguments share a type, so swapping them would still compile.
   */
  public static PaymentListViewModel_Factory create(
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider2,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new PaymentListViewModel_Factory(contextProvider, paymentUseCaseProvider, componentProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider2, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Holds this class's constructor call and takes exactly the three constructor arguments. The
   * base fields are still unset on the object it returns.
   */
  public static PaymentListViewModel newInstance(IContextProvider contextProvider,
      PaymentUseCase paymentUseCase, ApplicationComponent component) {
    return new PaymentListViewModel(contextProvider, paymentUseCase, component);
  }
}
