/*
 * Hands out ApolloQmailQueriesRepo objects needing no dependencies; create() always returns the
 * same factory, while get() makes a fresh repository.
 */
package com.velmeren.shared.app.network.gql.qmail;

import dagger.internal.Factory;

public final class ApolloQmailQueriesRepo_Factory implements Factory<ApolloQmailQueriesRepo> {
  @Override
  public ApolloQmailQueriesRepo get() {
    return newInstance();
  }

  public static ApolloQmailQueriesRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApolloQmailQueriesRepo newInstance() {
    return new ApolloQmailQueriesRepo();
  }

  /**
   * Lazy holder: the single factory is built when this class first initializes, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final ApolloQmailQueriesRepo_Factory INSTANCE = new ApolloQmailQueriesRepo_Factory();
  }
}
