/*
 * Builds IntroductionFragment instances for dependency injection. Each get() call constructs a
 * fragment with its no-argument constructor, pulls one value from each of the four providers and
 * writes it into the fragment. The Appboy field goes through GeneralBaseFragment_MembersInjector
 * and the other three go through IntroductionFragment_MembersInjector's static setters.
 */
package com.velmeren.shared.app.ui.introduction;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;
import com.appboy.Appboy;

import common.android.utils.localization.Localise;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroductionFragment_Factory implements Factory<IntroductionFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<IntroductionViewModel> introductionViewModelProvider;

  private final Provider<Localise> localiseProvider;

  private final Provider<OnBoardingFragment> onBoardingFragmentProvider;

  public IntroductionFragment_Factory(Provider<Appboy> appBoyProvider,
      Provider<IntroductionViewModel> introductionViewModelProvider,
      Provider<Localise> localiseProvider, Provider<OnBoardingFragment> onBoardingFragmentProvider) {
    this.appBoyProvider = appBoyProvider;
    this.introductionViewModelProvider = introductionViewModelProvider;
    this.localiseProvider = localiseProvider;
    this.onBoardingFragmentProvider = onBoardingFragmentProvider;
  }

  @Override
  public IntroductionFragment get() {
    // Fields are assigned only after construction, so the fragment's constructor runs before any
    // of these dependencies are present and must not use them.
    IntroductionFragment instance = newInstance();
    // The base-class field is set first, in the same order
    // IntroductionFragment_MembersInjector.injectMembers uses.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    IntroductionFragment_MembersInjector.injectIntroductionViewModel(instance, introductionViewModelProvider.get());
    IntroductionFragment_MembersInjector.injectLocalise(instance, localiseProvider.get());
    IntroductionFragment_MembersInjector.injectOnBoardingFragment(instance, onBoardingFragmentProvider.get());
    return instance;
  }

  public static IntroductionFragment_Factory create(Provider<Appboy> appBoyProvider,
      Provider<IntroductionViewModel> introductionViewModelProvider,
      Provider<Localise> localiseProvider, Provider<OnBoardingFragment> onBoardingFragmentProvider) {
    return new IntroductionFragment_Factory(appBoyProvider, introductionViewModelProvider, localiseProvider, onBoardingFragmentProvider);
  }

  /**
   * Plain construction with nothing injected, so callers that use this directly must fill the
   * fields themselves.
   */
  public static IntroductionFragment newInstance() {
    return new IntroductionFragment();
  }
}
