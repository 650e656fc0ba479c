/*
 * Builds PaymentViewModel objects for Dagger. Each get() call pulls one value from each of nine
 * providers, passes three of them to the constructor, and then hands the other six to
 * BaseViewModel_MembersInjector to fill the base-class members. The providers are fixed when the
 * factory is built, and every later get() call shares them. create() is the static entry that
 * wires the factory, and newInstance() is the bare constructor call that get() and outside callers
 * both use.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment;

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

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Two separate IContextProvider providers are kept. This one feeds the constructor and
   * contextProvider2 feeds the base-class member, so the two may yield different objects depending
   * on what is passed in.
   */
  private final Provider<IContextProvider> contextProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider2;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public PaymentViewModel_Factory(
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
  public PaymentViewModel get() {
    // The constructor runs first with only the context provider, payment use case and component.
    // The six base members are applied only after it returns, so code running inside the
    // PaymentViewModel constructor runs before any of them is set.
    PaymentViewModel instance =
        newInstance(
            contextProvider.get(), paymentUseCaseProvider.get(), componentProvider.get());
    // Each provider's get() is called once per factory get() call. A provider that returns new
    // objects gives each view model its own, while a scoped one hands the same object to every
    // view model.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(
        instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(
        instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider2.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static PaymentViewModel_Factory create(
      Provider<IContextProvider> contextProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider2,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    // Arguments keep the constructor's order. Because contextProvider and contextProvider2 share a
    // type, swapping them would still compile but would send each to the other's slot.
    return new PaymentViewModel_Factory(contextProvider, paymentUseCaseProvider, componentProvider,
        expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider,
        contextProvider2, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Constructs the view model without any member injection. A caller using this directly must fill
   * the base members itself, for example with PaymentViewModel_MembersInjector.
   */
  public static PaymentViewModel newInstance(IContextProvider contextProvider,
      PaymentUseCase paymentUseCase, ApplicationComponent component) {
    return new PaymentViewModel(contextProvider, paymentUseCase, component);
  }
}
