/*
 * Fills the injected fields of an IntroductionFragment that has already been constructed.
 * injectMembers asks each of the four providers for one value per call and writes the results
 * straight into the fragment. It starts with the Appboy field, which belongs to the base
 * fragment's injector. IntroductionFragment_Factory shares the static inject methods and calls
 * them after it builds a fragment itself.
 */
package com.velmeren.shared.app.ui.introduction;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;
import com.appboy.Appboy;

import common.android.utils.localization.Localise;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntroductionFragment_MembersInjector implements MembersInjector<IntroductionFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<IntroductionViewModel> introductionViewModelProvider;

  private final Provider<Localise> localiseProvider;

  private final Provider<OnBoardingFragment> onBoardingFragmentProvider;

  public IntroductionFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<IntroductionViewModel> introductionViewModelProvider,
      Provider<Localise> localiseProvider, Provider<OnBoardingFragment> onBoardingFragmentProvider) {
    this.appBoyProvider = appBoyProvider;
    this.introductionViewModelProvider = introductionViewModelProvider;
    this.localiseProvider = localiseProvider;
    this.onBoardingFragmentProvider = onBoardingFragmentProvider;
  }

  // Returns a new injector on each call; the providers are only stored here and are not queried
  // until injectMembers runs.
  public static MembersInjector<IntroductionFragment> create(Provider<Appboy> appBoyProvider,
      Provider<IntroductionViewModel> introductionViewModelProvider,
      Provider<Localise> localiseProvider, Provider<OnBoardingFragment> onBoardingFragmentProvider) {
    return new IntroductionFragment_MembersInjector(appBoyProvider, introductionViewModelProvider, localiseProvider, onBoardingFragmentProvider);
  }

  @Override
  public void injectMembers(IntroductionFragment instance) {
    // The Appboy field is set by the base fragment's injector, and this class writes only
    // IntroductionFragment's own three fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectIntroductionViewModel(instance, introductionViewModelProvider.get());
    injectLocalise(instance, localiseProvider.get());
    injectOnBoardingFragment(instance, onBoardingFragmentProvider.get());
  }

  // These setters write the fields directly, so introductionViewModel, localise and
  // onBoardingFragment must stay visible to this package or the setters stop compiling. A null
  // argument is stored as is.
  public static void injectIntroductionViewModel(IntroductionFragment instance,
      IntroductionViewModel introductionViewModel) {
    instance.introductionViewModel = introductionViewModel;
  }

  public static void injectLocalise(IntroductionFragment instance, Localise localise) {
    instance.localise = localise;
  }

  public static void injectOnBoardingFragment(IntroductionFragment instance,
      OnBoardingFragment onBoardingFragment) {
    instance.onBoardingFragment = onBoardingFragment;
  }
}
