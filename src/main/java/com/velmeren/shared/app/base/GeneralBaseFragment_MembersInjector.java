/*
 * Sets the Appboy instance on a GeneralBaseFragment. GeneralBaseExpertCallFragment_MembersInjector
 * also calls the static injectAppBoy, so that subclass gets this field set the same way.
 */
package com.velmeren.shared.app.base;

import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralBaseFragment_MembersInjector implements MembersInjector<GeneralBaseFragment> {
  private final Provider<Appboy> appBoyProvider;

  public GeneralBaseFragment_MembersInjector(Provider<Appboy> appBoyProvider) {
    this.appBoyProvider = appBoyProvider;
  }

  public static MembersInjector<GeneralBaseFragment> create(Provider<Appboy> appBoyProvider) {
    return new GeneralBaseFragment_MembersInjector(appBoyProvider);
  }

  @Override
  public void injectMembers(GeneralBaseFragment instance) {
    injectAppBoy(instance, appBoyProvider.get());
  }

  /**
   * This is a plain field assignment, so a null Appboy is stored as given.
   */
  public static void injectAppBoy(GeneralBaseFragment instance, Appboy appBoy) {
    instance.appBoy = appBoy;
  }
}
