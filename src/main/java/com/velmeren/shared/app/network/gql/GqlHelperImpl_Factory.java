package com.velmeren.shared.app.network.gql;

import dagger.internal.Factory;

/**
 * Dagger factory for GqlHelperImpl, which needs no dependencies.
 */
public final class GqlHelperImpl_Factory implements Factory<GqlHelperImpl> {
  @Override
  public GqlHelperImpl get() {
    return newInstance();
  }

  public static GqlHelperImpl_Factory create() {
    // The holder class creates the single factory lazily, and every create call returns that same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static GqlHelperImpl newInstance() {
    // Builds a new helper on every call.
    return new GqlHelperImpl();
  }

  private static final class InstanceHolder {
    private static final GqlHelperImpl_Factory INSTANCE = new GqlHelperImpl_Factory();
  }
}
