/*
 * A Dagger Factory that builds a LoginViewModel from a login use case, a user use case and an
 * ExpertListPresenter. It then writes six more values into the view model through
 * BaseViewModel_MembersInjector, the same set and order that the favourites presenter receives.
 * Every get() resolves all nine providers once, so each view model gets whatever those providers
 * hand out at that moment. Whether two view models share one ExpertListPresenter depends on what
 * that provider returns.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  /**
   * Supplies a presenter object, not a use case, as a constructor argument, and get() calls it
   * once per view model.
   */
  private final Provider<ExpertListPresenter> expertListPresenterProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * Order matters here, because the fourth and fifth providers are matched to the details and
   * listings use cases by position only.
   */
  public LoginViewModel_Factory(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ExpertListPresenter> expertListPresenterProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.expertListPresenterProvider = expertListPresenterProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The constructor takes only three of the nine values. The other six come from the injector
    // calls below, which run after the constructor returns, so the constructor cannot use them.
    LoginViewModel instance = newInstance(loginUseCaseProvider.get(), userUseCaseProvider.get(), expertListPresenterProvider.get());
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only, and none is called until get() runs.
   */
  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ExpertListPresenter> expertListPresenterProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, userUseCaseProvider, expertListPresenterProvider, expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  /**
   * Calls the constructor only, so a view model made here lacks the six member values until
   * LoginViewModel_MembersInjector.injectMembers runs on it.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase, UserUseCase userUseCase,
      ExpertListPresenter expertListPresenter) {
    return new LoginViewModel(loginUseCase, userUseCase, expertListPresenter);
  }
}
