/*
 * Fills the two injected fields of an ActivityOfUserListFragment from providers stored at
 * construction. The Appboy reference goes through the shared base-fragment injector, then the
 * fragment's own view model field is set. One injector can serve many fragments, because each
 * injectMembers call asks both providers again.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOfUserListFragment_MembersInjector implements MembersInjector<ActivityOfUserListFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ActivityOfUserViewModel> activityViewModelProvider;

  public ActivityOfUserListFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ActivityOfUserViewModel> activityViewModelProvider) {
    this.appBoyProvider = appBoyProvider;
    this.activityViewModelProvider = activityViewModelProvider;
  }

  public static MembersInjector<ActivityOfUserListFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<ActivityOfUserViewModel> activityViewModelProvider) {
    return new ActivityOfUserListFragment_MembersInjector(appBoyProvider, activityViewModelProvider);
  }

  @Override
  public void injectMembers(ActivityOfUserListFragment instance) {
    // Each call pulls its values from the providers at that moment; whether they are new or shared
    // objects depends on how the providers are bound.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectActivityViewModel(instance, activityViewModelProvider.get());
  }

  /**
   * Static so other code can set the field without providers; the direct assignment compiles only
   * because the field is reachable from this package.
   */
  public static void injectActivityViewModel(ActivityOfUserListFragment instance,
      ActivityOfUserViewModel activityViewModel) {
    instance.activityViewModel = activityViewModel;
  }
}
