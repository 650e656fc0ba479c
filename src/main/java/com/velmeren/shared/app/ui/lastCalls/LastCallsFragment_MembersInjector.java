/*
 * Injects the fields of a LastCallsFragment: the base-fragment Appboy field through the base
 * injector, then the presenter. The static create and injectPresenter methods let callers build
 * the injector or set the presenter field on its own.
 */
package com.velmeren.shared.app.ui.lastCalls;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastCallsFragment_MembersInjector implements MembersInjector<LastCallsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<LastCallPresenter> presenterProvider;

  public LastCallsFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<LastCallPresenter> presenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LastCallsFragment> create(Provider<Appboy> appBoyProvider,
      Provider<LastCallPresenter> presenterProvider) {
    return new LastCallsFragment_MembersInjector(appBoyProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LastCallsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LastCallsFragment instance, LastCallPresenter presenter) {
    // Writes straight to the package-private field, which works only because this class is in the
    // fragment's package.
    instance.presenter = presenter;
  }
}
