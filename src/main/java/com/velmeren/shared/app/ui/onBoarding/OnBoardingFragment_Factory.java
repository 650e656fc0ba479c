/*
 * Creates OnBoardingFragment instances for Dagger. get() builds a new fragment and injects the
 * Appboy instance from the provider through GeneralBaseFragment_MembersInjector.
 */
package com.velmeren.shared.app.ui.onBoarding;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingFragment_Factory implements Factory<OnBoardingFragment> {
  private final Provider<Appboy> appBoyProvider;

  public OnBoardingFragment_Factory(Provider<Appboy> appBoyProvider) {
    this.appBoyProvider = appBoyProvider;
  }

  @Override
  public OnBoardingFragment get() {
    OnBoardingFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    return instance;
  }

  public static OnBoardingFragment_Factory create(Provider<Appboy> appBoyProvider) {
    return new OnBoardingFragment_Factory(appBoyProvider);
  }

  /**
   * Builds a fragment without injection, so callers must inject it themselves.
   */
  public static OnBoardingFragment newInstance() {
    return new OnBoardingFragment();
  }
}
