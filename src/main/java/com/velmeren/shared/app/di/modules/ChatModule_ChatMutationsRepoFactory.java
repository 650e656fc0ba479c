/*
 * Builds a ChatMutationsRepo from a GeneralErrorsResolution and an RxBus. Each get() reads both
 * providers and passes the values to the module's chatMutationsRepo, then rejects a null result.
 * Whether the bus instance is shared depends on how its provider is scoped.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ChatMutationsRepoFactory implements Factory<ChatMutationsRepo> {
  private final ChatModule module;

  private final Provider<GeneralErrorsResolution> errorResProvider;

  private final Provider<RxBus> eventBusProvider;

  public ChatModule_ChatMutationsRepoFactory(ChatModule module,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider) {
    this.module = module;
    this.errorResProvider = errorResProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ChatMutationsRepo get() {
    // The error resolution provider is read before the event bus provider, matching the module
    // method's parameter order.
    return chatMutationsRepo(module, errorResProvider.get(), eventBusProvider.get());
  }

  public static ChatModule_ChatMutationsRepoFactory create(ChatModule module,
      Provider<GeneralErrorsResolution> errorResProvider, Provider<RxBus> eventBusProvider) {
    return new ChatModule_ChatMutationsRepoFactory(module, errorResProvider, eventBusProvider);
  }

  public static ChatMutationsRepo chatMutationsRepo(ChatModule instance,
      GeneralErrorsResolution errorRes, RxBus eventBus) {
    // A null repository from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.chatMutationsRepo(errorRes, eventBus));
  }
}
