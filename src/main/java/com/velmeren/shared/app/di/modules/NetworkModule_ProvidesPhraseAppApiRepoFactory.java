/*
 * Exposes NetworkModule.providesPhraseAppApiRepo as a Dagger Factory that turns a
 * PhraseAppRestService into a PhraseAppApiRepo. The service provider is fixed at construction and
 * asked again on every get(). No repo is kept between calls.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.PhraseAppApiRepo;
import com.velmeren.shared.app.networking.PhraseAppRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesPhraseAppApiRepoFactory
    implements Factory<PhraseAppApiRepo> {
  private final NetworkModule module;

  private final Provider<PhraseAppRestService> networkServiceProvider;

  public NetworkModule_ProvidesPhraseAppApiRepoFactory(
      NetworkModule module, Provider<PhraseAppRestService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PhraseAppApiRepo get() {
    // The service is resolved before the module runs, so a failure in that provider means the
    // module method is never called. A null repo throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesPhraseAppApiRepo(networkServiceProvider.get()));
  }

  public static NetworkModule_ProvidesPhraseAppApiRepoFactory create(
      NetworkModule module, Provider<PhraseAppRestService> networkServiceProvider) {
    // Static counterpart of the constructor that takes the same two arguments.
    return new NetworkModule_ProvidesPhraseAppApiRepoFactory(module, networkServiceProvider);
  }

  /** Proxies {@link NetworkModule#providesPhraseAppApiRepo} */
  public static PhraseAppApiRepo providesPhraseAppApiRepo(
      NetworkModule instance, PhraseAppRestService networkService) {
    // Bypasses the provider and uses the given service directly, still under the non-null rule.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPhraseAppApiRepo(networkService));
  }
}
