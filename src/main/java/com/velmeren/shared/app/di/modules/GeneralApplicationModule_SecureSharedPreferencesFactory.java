/*
 * Builds SecureSharedPreferences from a Context. get() fetches the Context from contextProvider
 * and passes it to GeneralApplicationModule.secureSharedPreferences through the static helper,
 * which rejects a null result. The Context is resolved on each call, not when the factory is
 * constructed.
 */
package com.velmeren.shared.app.di.modules;

import android.content.Context;

import com.velmeren.shared.app.model.SecureSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralApplicationModule_SecureSharedPreferencesFactory implements Factory<SecureSharedPreferences> {
  private final GeneralApplicationModule module;

  /**
   * Read on every get(), and the Context it yields is not stored.
   */
  private final Provider<Context> contextProvider;

  public GeneralApplicationModule_SecureSharedPreferencesFactory(GeneralApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureSharedPreferences get() {
    return secureSharedPreferences(module, contextProvider.get());
  }

  public static GeneralApplicationModule_SecureSharedPreferencesFactory create(
      GeneralApplicationModule module, Provider<Context> contextProvider) {
    return new GeneralApplicationModule_SecureSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand, bypassing the provider.
   */
  public static SecureSharedPreferences secureSharedPreferences(GeneralApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.secureSharedPreferences(context));
  }
}
