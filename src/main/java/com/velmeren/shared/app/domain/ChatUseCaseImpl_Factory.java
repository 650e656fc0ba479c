/*
 * Builds ChatUseCaseImpl from a chat mutations repo and the local user. get() pulls both from
 * their providers and calls the constructor through newInstance, producing a new instance on each
 * call.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatUseCaseImpl_Factory implements Factory<ChatUseCaseImpl> {
  /**
   * The field holds a ChatMutationsRepo, whatever its name suggests. Only the mutations side of
   * chat is injected, so this factory gives the use case no query repo.
   */
  private final Provider<ChatMutationsRepo> apolloChatHelperMutationsRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public ChatUseCaseImpl_Factory(
      Provider<ChatMutationsRepo> apolloChatHelperMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.apolloChatHelperMutationsRepoProvider = apolloChatHelperMutationsRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public ChatUseCaseImpl get() {
    return newInstance(apolloChatHelperMutationsRepoProvider.get(), localUserProvider.get());
  }

  public static ChatUseCaseImpl_Factory create(
      Provider<ChatMutationsRepo> apolloChatHelperMutationsRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    return new ChatUseCaseImpl_Factory(apolloChatHelperMutationsRepoProvider, localUserProvider);
  }

  public static ChatUseCaseImpl newInstance(ChatMutationsRepo apolloChatHelperMutationsRepo,
      ILocalUser localUser) {
    return new ChatUseCaseImpl(apolloChatHelperMutationsRepo, localUser);
  }
}
