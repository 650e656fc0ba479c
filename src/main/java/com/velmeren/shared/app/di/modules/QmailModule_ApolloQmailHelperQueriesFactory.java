/*
 * Supplies an ApolloQmailQueriesRepo by calling the argument-free
 * QmailModule.apolloQmailHelperQueries. The factory holds only the module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_ApolloQmailHelperQueriesFactory
    implements Factory<ApolloQmailQueriesRepo> {
  private final QmailModule module;

  public QmailModule_ApolloQmailHelperQueriesFactory(QmailModule module) {
    this.module = module;
  }

  @Override
  public ApolloQmailQueriesRepo get() {
    // Each get calls the module once. Any reuse of the repo across calls is up to the module
    // method or the factory's scope.
    return apolloQmailHelperQueries(module);
  }

  public static QmailModule_ApolloQmailHelperQueriesFactory create(QmailModule module) {
    return new QmailModule_ApolloQmailHelperQueriesFactory(module);
  }

  public static ApolloQmailQueriesRepo apolloQmailHelperQueries(QmailModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.apolloQmailHelperQueries());
  }
}
