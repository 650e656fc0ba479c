/*
 * Supplies dependency-free ApolloQmailMutationsRepo objects through one shared factory, with get()
 * creating a new repository on each call.
 */
package com.velmeren.shared.app.network.gql.qmail;

import dagger.internal.Factory;

public final class ApolloQmailMutationsRepo_Factory implements Factory<ApolloQmailMutationsRepo> {
  @Override
  public ApolloQmailMutationsRepo get() {
    return newInstance();
  }

  public static ApolloQmailMutationsRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApolloQmailMutationsRepo newInstance() {
    return new ApolloQmailMutationsRepo();
  }

  /**
   * The factory is created on the first create() call, and JVM class initialization ensures there
   * is only one.
   */
  private static final class InstanceHolder {
    private static final ApolloQmailMutationsRepo_Factory INSTANCE = new ApolloQmailMutationsRepo_Factory();
  }
}
