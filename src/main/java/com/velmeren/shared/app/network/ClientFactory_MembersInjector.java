/*
 * Fills ClientFactory's injected field for Dagger. The injector keeps a provider for the cookie
 * jar and, on each injectMembers call, takes one instance from it and writes it straight into
 * mClearableCookieJar. The direct assignment works because that field is package-private and this
 * class is in the same package. create and the static setter do the same work without needing an
 * injector instance.
 */
package com.velmeren.shared.app.network;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientFactory_MembersInjector implements MembersInjector<ClientFactory> {
  private final Provider<ClearableCookieJar> mClearableCookieJarProvider;

  public ClientFactory_MembersInjector(Provider<ClearableCookieJar> mClearableCookieJarProvider) {
    this.mClearableCookieJarProvider = mClearableCookieJarProvider;
  }

  @Override
  public void injectMembers(ClientFactory instance) {
    injectMClearableCookieJar(instance, mClearableCookieJarProvider.get());
  }

  public static MembersInjector<ClientFactory> create(
      Provider<ClearableCookieJar> mClearableCookieJarProvider) {
    return new ClientFactory_MembersInjector(mClearableCookieJarProvider);
  }

  public static void injectMClearableCookieJar(
      ClientFactory instance, ClearableCookieJar mClearableCookieJar) {
    instance.mClearableCookieJar = mClearableCookieJar;
  }
}
