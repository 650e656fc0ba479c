/*
 * Fills the Appboy dependency of an existing OnBoardingFragment for Dagger by delegating to
 * GeneralBaseFragment_MembersInjector.
 */
package com.velmeren.shared.app.ui.onBoarding;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector
    implements MembersInjector<OnBoardingFragment> {
  /**
   * The provider is queried on every injectMembers call rather than once.
   */
  private final Provider<Appboy> appBoyProvider;

  public OnBoardingFragment_MembersInjector(Provider<Appboy> appBoyProvider) {
    this.appBoyProvider = appBoyProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(Provider<Appboy> appBoyProvider) {
    return new OnBoardingFragment_MembersInjector(appBoyProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
  }
}
