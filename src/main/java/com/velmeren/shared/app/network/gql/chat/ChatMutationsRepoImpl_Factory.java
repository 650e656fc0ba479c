/*
 * Builds ChatMutationsRepoImpl objects for Dagger from two providers, one for
 * GeneralErrorsResolution and one for RxBus, which are read on each get() call.
 */
package com.velmeren.shared.app.network.gql.chat;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMutationsRepoImpl_Factory implements Factory<ChatMutationsRepoImpl> {
  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> eventBusProvider;

  public ChatMutationsRepoImpl_Factory(Provider<GeneralErrorsResolution> errorResProvider,
      Provider<RxBus> eventBusProvider) {
    this.errorResProvider = errorResProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ChatMutationsRepoImpl get() {
    // Each call asks both providers afresh, error resolution first and then the bus, and passes
    // the results to newInstance, so every call yields a separate repository object.
    return newInstance(errorResProvider.get(), eventBusProvider.get());
  }

  public static ChatMutationsRepoImpl_Factory create(
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider) {
    return new ChatMutationsRepoImpl_Factory(errorResProvider, eventBusProvider);
  }

  /**
   * Builds the repository directly from values the caller already holds, with no providers
   * involved.
   */
  public static ChatMutationsRepoImpl newInstance(GeneralErrorsResolution errorRes,
      RxBus eventBus) {
    return new ChatMutationsRepoImpl(errorRes, eventBus);
  }
}
