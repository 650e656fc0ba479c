/*
 * Supplies an ILocalUser by calling the module's localUser() on every get(), with no caching and
 * no other dependencies, and turns a null result into an error instead of passing it on.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.model.ILocalUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_LocalUserFactory implements Factory<ILocalUser> {
  private final NetworkModule module;

  public NetworkModule_LocalUserFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ILocalUser get() {
    return localUser(module);
  }

  public static NetworkModule_LocalUserFactory create(NetworkModule module) {
    return new NetworkModule_LocalUserFactory(module);
  }

  /**
   * Static route that needs no factory instance; Preconditions.checkNotNullFromProvides throws
   * NullPointerException when localUser() returns null.
   */
  public static ILocalUser localUser(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.localUser());
  }
}
