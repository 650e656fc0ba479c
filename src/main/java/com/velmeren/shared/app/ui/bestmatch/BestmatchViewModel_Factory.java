/*
 * Builds a new BestmatchViewModel on every get() call. The three constructor arguments are pulled
 * from their providers and passed to newInstance, then six more dependencies are handed to the
 * finished object through BaseViewModel_MembersInjector before it is returned. Every provider is
 * asked exactly once per get(), so whether separate view models share a dependency depends only on
 * the providers passed in. create and the public constructor build the same factory from nine
 * providers.
 */
package com.velmeren.shared.app.ui.bestmatch;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestmatchViewModel_Factory implements Factory<BestmatchViewModel> {
  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  /**
   * This provider feeds the constructor only. The member-injection step below uses
   * memberExpertListingsUseCaseProvider instead.
   */
  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ApplicationComponent> componentProvider;

  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  /**
   * This provider has the same type as expertListingsUseCaseProvider but is a separate provider
   * used only for member injection. If the two supply different objects, the view model receives
   * two distinct ExpertListingsUseCase instances.
   */
  private final Provider<ExpertListingsUseCase> memberExpertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  /**
   * Only stores the providers, so nothing is resolved until get(). Arguments two and five share a
   * type, so swapping them still compiles but silently changes which use case reaches the
   * constructor.
   */
  public BestmatchViewModel_Factory(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> memberExpertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.componentProvider = componentProvider;
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.memberExpertListingsUseCaseProvider = memberExpertListingsUseCaseProvider;
    this.localUserProvider = localUserProvider;
    this.contextProvider = contextProvider;
    this.adjustHelperProvider = adjustHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public BestmatchViewModel get() {
    // Construction has to come first, because the member-injection calls below need an existing
    // object to receive their values.
    BestmatchViewModel instance =
        newInstance(
            velmerenApiRepoProvider.get(),
            expertListingsUseCaseProvider.get(),
            componentProvider.get());
    // These six values are handed over only after the constructor has returned, so
    // BestmatchViewModel's constructor cannot rely on any of them.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, memberExpertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same nine providers
   * in the same order.
   */
  public static BestmatchViewModel_Factory create(
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ApplicationComponent> componentProvider,
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> memberExpertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider,
      Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new BestmatchViewModel_Factory(
        velmerenApiRepoProvider,
        expertListingsUseCaseProvider,
        componentProvider,
        expertDetailsUseCaseProvider,
        memberExpertListingsUseCaseProvider,
        localUserProvider,
        contextProvider,
        adjustHelperProvider,
        eventTrackerProvider);
  }

  /**
   * Builds the view model from its constructor dependencies alone. A caller that uses this
   * directly gets an object that has not received the six member-injected values.
   */
  public static BestmatchViewModel newInstance(
      VelmerenApiRepo velmerenApiRepo,
      ExpertListingsUseCase expertListingsUseCase,
      ApplicationComponent component) {
    return new BestmatchViewModel(velmerenApiRepo, expertListingsUseCase, component);
  }
}
