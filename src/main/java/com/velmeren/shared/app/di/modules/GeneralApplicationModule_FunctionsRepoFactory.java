/*
 * Builds a FunctionsRepo from a FirebaseFunctions instance. get() pulls FirebaseFunctions from
 * firebaseFunctionsProvider and passes it to GeneralApplicationModule.functionsRepo through the
 * static functionsRepo helper, which rejects a null result. The provider is consulted only when
 * get() runs, so creating this factory does not create FirebaseFunctions.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralApplicationModule_FunctionsRepoFactory implements Factory<FunctionsRepo> {
  private final GeneralApplicationModule module;

  private final Provider<FirebaseFunctions> firebaseFunctionsProvider;

  public GeneralApplicationModule_FunctionsRepoFactory(GeneralApplicationModule module,
      Provider<FirebaseFunctions> firebaseFunctionsProvider) {
    this.module = module;
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
  }

  @Override
  public FunctionsRepo get() {
    return functionsRepo(module, firebaseFunctionsProvider.get());
  }

  public static GeneralApplicationModule_FunctionsRepoFactory create(GeneralApplicationModule module,
      Provider<FirebaseFunctions> firebaseFunctionsProvider) {
    return new GeneralApplicationModule_FunctionsRepoFactory(module, firebaseFunctionsProvider);
  }

  /**
   * Callers that already hold a FirebaseFunctions can call this directly and skip the provider
   * lookup.
   */
  public static FunctionsRepo functionsRepo(GeneralApplicationModule instance,
      FirebaseFunctions firebaseFunctions) {
    return Preconditions.checkNotNullFromProvides(instance.functionsRepo(firebaseFunctions));
  }
}
