/*
 * Supplies a ChatUseCase built by UseCasesModule.chatUseCase() from a ChatMutationsRepo and the
 * local user. get() resolves both providers on each call and returns whatever the module creates,
 * so the factory itself holds no use case instance.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.ChatUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_ChatUseCaseFactory implements Factory<ChatUseCase> {
  private final UseCasesModule module;

  /**
   * The field name differs from its type and from the chatMutationsRepo parameter it feeds; it is
   * passed by position as the first dependency.
   */
  private final Provider<ChatMutationsRepo> apolloChatHelperMutationsRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_ChatUseCaseFactory(UseCasesModule module,
      Provider<ChatMutationsRepo> apolloChatHelperMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.apolloChatHelperMutationsRepoProvider = apolloChatHelperMutationsRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public ChatUseCase get() {
    return chatUseCase(module, apolloChatHelperMutationsRepoProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_ChatUseCaseFactory create(UseCasesModule module,
      Provider<ChatMutationsRepo> apolloChatHelperMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_ChatUseCaseFactory(module, apolloChatHelperMutationsRepoProvider, localUserProvider);
  }

  public static ChatUseCase chatUseCase(UseCasesModule instance,
      ChatMutationsRepo chatMutationsRepo, ILocalUser localUser) {
    // Rejects a null from the module with NullPointerException instead of handing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.chatUseCase(chatMutationsRepo, localUser));
  }
}
