/*
 * Fills the six BaseViewModel members of a MyVelmerenViewModel that already exists, such as one
 * built through MyVelmerenViewModel_Factory.newInstance. The providers are stored at construction
 * or through create. injectMembers resolves each provider and hands the value to the matching
 * BaseViewModel_MembersInjector method.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection for an existing MyVelmerenViewModel. It sets the same six BaseViewModel members,
 * in the same order, as MyVelmerenViewModel_Factory.get, delegating each to
 * BaseViewModel_MembersInjector.
 */
public final class MyVelmerenViewModel_MembersInjector
    implements MembersInjector<MyVelmerenViewModel> {
  /**
   * Only providers for members are held here. The constructor arguments, the repository and
   * UserUseCase, are not handled by this class.
   */
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public MyVelmerenViewModel_MembersInjector(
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
   * Every call asks each provider again, so injecting the same instance twice calls each setter a
   * second time with freshly provided values.
   */
  @Override
  public void injectMembers(MyVelmerenViewModel instance) {
    // The order here, expertDetails first and eventTracker last, follows the parameter order of
    // the constructor and of create.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(
        instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(
        instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Returns the injector typed as the dagger MembersInjector interface, so callers do not depend
   * on this concrete class.
   */
  public static MembersInjector<MyVelmerenViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new MyVelmerenViewModel_MembersInjector(
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        localUserProvider,
        contextProvider,
        adjustHelperProvider,
        eventTrackerProvider);
  }
}
