/*
 * Supplies MyVelmerenViewModel objects from eight stored providers. get first builds the object
 * through newInstance with the repository and UserUseCase. It then passes one value from each
 * remaining provider to a BaseViewModel_MembersInjector setter. create is a static wrapper around
 * the constructor, and each get returns a separate instance.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyVelmerenViewModel in two phases. First the constructor receives the repository and
 * UserUseCase, then six BaseViewModel members are injected into the finished object.
 */
public final class MyVelmerenViewModel_Factory implements Factory<MyVelmerenViewModel> {
  /**
   * The first two providers serve the constructor. The other six serve member injection and match
   * the parameters of MyVelmerenViewModel_MembersInjector in the same order.
   */
  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * Only stores the eight providers; none is called until get.
   */
  public MyVelmerenViewModel_Factory(
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MyVelmerenViewModel get() {
    // The constructor dependencies are fetched first, so the repository and UserUseCase providers
    // run before any of the six member providers.
    MyVelmerenViewModel instance =
        newInstance(mVelmerenApiRepoProvider.get(), userUseCaseProvider.get());
    // These members are set after construction, so the MyVelmerenViewModel constructor cannot rely
    // on them.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(
        instance, expertDetailsUseCaseProvider.get());
    // Each inject call asks its provider for a value at that moment, so one get makes eight
    // provider calls in total, one for each dependency.
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(
        instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    // The returned object already has all six base members set, so callers of get need no further
    // injection step.
    return instance;
  }

  /**
   * Static form of the constructor, taking the same eight providers in the same order.
   */
  public static MyVelmerenViewModel_Factory create(
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new MyVelmerenViewModel_Factory(
        mVelmerenApiRepoProvider,
        userUseCaseProvider,
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        localUserProvider,
        contextProvider,
        adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Constructor-only creation. Callers that use it must inject the base members themselves, for
   * example with MyVelmerenViewModel_MembersInjector.
   */
  public static MyVelmerenViewModel newInstance(
      VelmerenApiRepo mVelmerenApiRepo, UserUseCase userUseCase) {
    return new MyVelmerenViewModel(mVelmerenApiRepo, userUseCase);
  }
}
