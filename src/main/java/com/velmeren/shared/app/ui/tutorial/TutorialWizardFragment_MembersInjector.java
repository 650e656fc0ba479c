/*
 * Fills TutorialWizardFragment's injected fields: the Appboy field through the base-fragment
 * injector, then the wizard's own RxBus field. The bus field must be set before onResume, where
 * subscribeBus reads it.
 */
package com.velmeren.shared.app.ui.tutorial;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialWizardFragment_MembersInjector implements MembersInjector<TutorialWizardFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  public TutorialWizardFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<TutorialWizardFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider) {
    return new TutorialWizardFragment_MembersInjector(appBoyProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(TutorialWizardFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    // Sets only the wizard's field; step fragments receive their buses through their own
    // injectors.
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMEventBus(TutorialWizardFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
