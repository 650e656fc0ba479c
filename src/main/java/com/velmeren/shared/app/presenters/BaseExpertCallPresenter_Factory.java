/*
 * Builds BaseExpertCallPresenter instances for Dagger by constructor injection. It keeps four
 * providers from construction. Each get call reads every provider once and passes the four values,
 * in a fixed order, to newInstance, which calls the presenter's constructor.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseExpertCallPresenter_Factory implements Factory<BaseExpertCallPresenter> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  public BaseExpertCallPresenter_Factory(Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  @Override
  public BaseExpertCallPresenter get() {
    // Providers are read here rather than in the constructor, so each dependency is resolved only
    // when a presenter is requested. Every call builds a new presenter.
    return newInstance(velmerenApiRepoProvider.get(), expertDetailsUseCaseProvider.get(), userUseCaseProvider.get(), paymentUseCaseProvider.get());
  }

  public static BaseExpertCallPresenter_Factory create(Provider<VelmerenApiRepo> velmerenApiRepoProvider, Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider, Provider<UserUseCase> userUseCaseProvider, Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new BaseExpertCallPresenter_Factory(velmerenApiRepoProvider, expertDetailsUseCaseProvider, userUseCaseProvider, paymentUseCaseProvider);
  }

  /**
   * Argument order must match the presenter's constructor: repository, expert details use case,
   * user use case, then payment use case.
   */
  public static BaseExpertCallPresenter newInstance(VelmerenApiRepo velmerenApiRepo, ExpertDetailsUseCase educ, UserUseCase uuc, PaymentUseCase puc) {
    return new BaseExpertCallPresenter(velmerenApiRepo, educ, uuc, puc);
  }
}
