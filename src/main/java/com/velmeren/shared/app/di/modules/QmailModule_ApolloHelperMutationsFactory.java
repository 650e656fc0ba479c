/*
 * Supplies an ApolloQmailMutationsRepo by calling QmailModule.apolloHelperMutations, which takes
 * no arguments. The factory therefore depends only on the module instance.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_ApolloHelperMutationsFactory
    implements Factory<ApolloQmailMutationsRepo> {
  private final QmailModule module;

  public QmailModule_ApolloHelperMutationsFactory(QmailModule module) {
    this.module = module;
  }

  @Override
  public ApolloQmailMutationsRepo get() {
    // With no providers to resolve, each get is one module call plus a null check.
    return apolloHelperMutations(module);
  }

  public static QmailModule_ApolloHelperMutationsFactory create(QmailModule module) {
    return new QmailModule_ApolloHelperMutationsFactory(module);
  }

  public static ApolloQmailMutationsRepo apolloHelperMutations(QmailModule instance) {
    // A null repo from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.apolloHelperMutations());
  }
}
