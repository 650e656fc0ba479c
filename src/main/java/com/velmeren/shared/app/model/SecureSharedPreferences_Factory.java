/*
 * Dagger factory that builds SecureSharedPreferences from a Context and a file name, each taken
 * from its own Provider. create and the constructor only store the providers; newInstance builds
 * directly from plain values.
 */
package com.velmeren.shared.app.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureSharedPreferences_Factory implements Factory<SecureSharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> fileNameProvider;

  public SecureSharedPreferences_Factory(
      Provider<Context> contextProvider,
      Provider<String> fileNameProvider) {
    this.contextProvider = contextProvider;
    this.fileNameProvider = fileNameProvider;
  }

  @Override
  public SecureSharedPreferences get() {
    // Asks both providers again on every call and constructs a new instance each time, so this
    // factory does no caching of its own.
    return newInstance(contextProvider.get(), fileNameProvider.get());
  }

  public static SecureSharedPreferences_Factory create(
      Provider<Context> contextProvider,
      Provider<String> fileNameProvider) {
    return new SecureSharedPreferences_Factory(contextProvider, fileNameProvider);
  }

  public static SecureSharedPreferences newInstance(Context context, String fileName) {
    return new SecureSharedPreferences(context, fileName);
  }
}
