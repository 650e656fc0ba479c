/*
 * Sets the two injected fields of an ActivityOfUserViewPagerFragment. The Appboy reference lives
 * on the base fragment and is written by GeneralBaseFragment_MembersInjector. The view model field
 * belongs to this fragment and is written here. Both this injector and the list fragment's
 * injector ask a provider for ActivityOfUserViewModel, so whether the two fragments share one view
 * model rests on that provider's binding.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOfUserViewPagerFragment_MembersInjector implements MembersInjector<ActivityOfUserViewPagerFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ActivityOfUserViewModel> activityViewModelProvider;

  public ActivityOfUserViewPagerFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ActivityOfUserViewModel> activityViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.activityViewModelProvider = activityViewModelProvider;
  }

  public static MembersInjector<ActivityOfUserViewPagerFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<ActivityOfUserViewModel> activityViewModelProvider) {
    return new ActivityOfUserViewPagerFragment_MembersInjector(appBoyProvider, activityViewModelProvider);
  }

  @Override
  public void injectMembers(ActivityOfUserViewPagerFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectActivityViewModel(instance, activityViewModelProvider.get());
  }

  /**
   * Direct assignment with no null check; passing null leaves the fragment without a view model.
   */
  public static void injectActivityViewModel(ActivityOfUserViewPagerFragment instance,
      ActivityOfUserViewModel activityViewModel) {
    instance.activityViewModel = activityViewModel;
  }
}
