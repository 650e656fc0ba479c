/*
 * Builds RegistrationViewModel instances from eight providers. get constructs the model with a
 * login use case and a local user, then injects six more values into base-class fields through
 * BaseViewModel_MembersInjector. Every call to get asks each provider again, so whether instances
 * are shared depends on the providers. create wraps the providers, and newInstance builds a model
 * from ready values without any field injection.
 */
package com.velmeren.shared.app.ui.registration;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * The first two providers feed the constructor, and the other six feed field injection in get.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  /**
   * This separate ILocalUser provider fills the base-class local user field, so the constructor
   * argument and that field come from two separate get calls.
   */
  private final Provider<ILocalUser> localUserProvider2;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public RegistrationViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider2, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider2 = localUserProvider2;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Constructor arguments are applied first and field injection follows on the finished
    // instance, so the injected fields are still unset while the constructor runs.
    RegistrationViewModel instance =
        newInstance(loginUseCaseProvider.get(), localUserProvider.get());
    // The six base-class fields are set in this fixed order, each from a fresh provider get call.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider2.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static RegistrationViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider2, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new RegistrationViewModel_Factory(loginUseCaseProvider, localUserProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider2, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Returns a model with only its constructor arguments set; the base-class fields stay unset
   * unless a members injector is run on it.
   */
  public static RegistrationViewModel newInstance(LoginUseCase loginUseCase,
      ILocalUser localUser) {
    return new RegistrationViewModel(loginUseCase, localUser);
  }
}
