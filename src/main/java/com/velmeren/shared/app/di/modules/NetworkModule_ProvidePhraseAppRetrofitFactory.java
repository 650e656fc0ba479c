/*
 * Supplies a Retrofit from the module's providePhraseAppRetrofit, which takes no arguments and no
 * cookie jar; each get() calls the module again and fails on a null result.
 */
package com.velmeren.shared.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePhraseAppRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvidePhraseAppRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providePhraseAppRetrofit(module);
  }

  public static NetworkModule_ProvidePhraseAppRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePhraseAppRetrofitFactory(module);
  }

  /**
   * Throws NullPointerException if providePhraseAppRetrofit returns null.
   */
  public static Retrofit providePhraseAppRetrofit(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhraseAppRetrofit());
  }
}
