/*
 * Produces ContextProviderImpl objects for Dagger. Each get call wraps the Android Context taken
 * from the stored provider at that moment.
 */
package com.velmeren.shared.app.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderImpl_Factory implements Factory<ContextProviderImpl> {
  private final Provider<Context> contextProvider;

  public ContextProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ContextProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ContextProviderImpl_Factory(contextProvider);
  }

  /**
   * This takes the Context directly, so a caller that already holds one can build the wrapper
   * without going through a provider.
   */
  public static ContextProviderImpl newInstance(Context context) {
    return new ContextProviderImpl(context);
  }
}
