/*
 * Supplies a PhraseAppRestService to the dependency graph by taking a Retrofit from its provider
 * and passing it to NetworkModule.providesPhraseAppRestService. A null result is refused.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.PhraseAppRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPhraseAppRestServiceFactory
    implements Factory<PhraseAppRestService> {
  private final NetworkModule module;

  /**
   * The Retrofit is looked up lazily, on each get, and not when the factory is built. Building the
   * factory therefore does not need a Retrofit to exist yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPhraseAppRestServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhraseAppRestService get() {
    // A new Retrofit lookup and module call happen on every get. Whether callers share one service
    // depends on the module method and on how this factory is scoped, not on this class.
    return providesPhraseAppRestService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPhraseAppRestServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPhraseAppRestServiceFactory(module, retrofitProvider);
  }

  public static PhraseAppRestService providesPhraseAppRestService(
      NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this never hands out a null service.
    return Preconditions.checkNotNullFromProvides(instance.providesPhraseAppRestService(retrofit));
  }
}
