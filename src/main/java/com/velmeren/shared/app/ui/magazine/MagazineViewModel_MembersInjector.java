/*
 * Injects the six base-class dependencies into a MagazineViewModel that already exists. Unlike
 * MagazineViewModel_Factory it holds no ApplicationComponent provider, because that value is a
 * constructor argument and not a field this injector sets. create stores the providers, and
 * injectMembers pulls one value from each and hands it to the shared BaseViewModel_MembersInjector
 * setters.
 */
package com.velmeren.shared.app.ui.magazine;

import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.ILocalUser;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineViewModel_MembersInjector implements MembersInjector<MagazineViewModel> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  private final Provider<IContextProvider> contextProvider;

  private final Provider<IAdjustHelper> adjustHelperProvider;

  private final Provider<IEventTracker> eventTrackerProvider;

  public MagazineViewModel_MembersInjector(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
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
   * Returns the MembersInjector interface type rather than this class. Each call builds a new
   * injector over the given providers.
   */
  public static MembersInjector<MagazineViewModel> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ILocalUser> localUserProvider, Provider<IContextProvider> contextProvider,
      Provider<IAdjustHelper> adjustHelperProvider,
      Provider<IEventTracker> eventTrackerProvider) {
    return new MagazineViewModel_MembersInjector(expertDetailsUseCaseProvider, expertListingsUseCaseProvider, localUserProvider, contextProvider, adjustHelperProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(MagazineViewModel instance) {
    // The same six setters run in the same order as in MagazineViewModel_Factory.get, so both
    // paths leave the view model with the same set of base-class fields filled.
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, contextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
