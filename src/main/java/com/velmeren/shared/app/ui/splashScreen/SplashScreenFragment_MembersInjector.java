/*
 * Fills the injectable fields of a SplashScreenFragment from two providers. The Appboy instance
 * goes through the base fragment's injector, and the ILocalUser is written straight into the
 * fragment's localUser field.
 */
package com.velmeren.shared.app.ui.splashScreen;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.model.ILocalUser;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ILocalUser> localUserProvider;

  public SplashScreenFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<ILocalUser> localUserProvider) {
    this.appBoyProvider = appBoyProvider;
    this.localUserProvider = localUserProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(Provider<Appboy> appBoyProvider,
      Provider<ILocalUser> localUserProvider) {
    return new SplashScreenFragment_MembersInjector(appBoyProvider, localUserProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // The base-class field is set first, then the subclass field. Each provider is asked once per
    // call.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectLocalUser(instance, localUserProvider.get());
  }

  /**
   * Because it is static, a caller can set localUser from any ILocalUser without a provider
   * instance.
   */
  public static void injectLocalUser(SplashScreenFragment instance, ILocalUser localUser) {
    instance.localUser = localUser;
  }
}
