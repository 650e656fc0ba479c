package com.velmeren.shared.app.network.firebase.functions;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FunctionsRepoImpl that takes its FirebaseFunctions from an injected provider.
 */
public final class FunctionsRepoImpl_Factory implements Factory<FunctionsRepoImpl> {
  private final Provider<FirebaseFunctions> functionsProvider;

  public FunctionsRepoImpl_Factory(Provider<FirebaseFunctions> functionsProvider) {
    this.functionsProvider = functionsProvider;
  }

  @Override
  public FunctionsRepoImpl get() {
    // Asks the provider again on each call and wraps the result in a new repository. Whether the
    // Functions instance is shared depends on the provider's scope.
    return newInstance(functionsProvider.get());
  }

  public static FunctionsRepoImpl_Factory create(Provider<FirebaseFunctions> functionsProvider) {
    // Each create call returns a separate factory bound to the given provider.
    return new FunctionsRepoImpl_Factory(functionsProvider);
  }

  public static FunctionsRepoImpl newInstance(FirebaseFunctions functions) {
    return new FunctionsRepoImpl(functions);
  }
}
