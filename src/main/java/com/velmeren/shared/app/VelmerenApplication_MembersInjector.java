/*
 * Dagger members injector that sets VelmerenApplication's lifecycleObserver field, taking the
 * value from a Provider supplied at construction.
 */
package com.velmeren.shared.app;

import com.velmeren.shared.app.base.ForegroundLifecycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VelmerenApplication_MembersInjector implements MembersInjector<VelmerenApplication> {
  private final Provider<ForegroundLifecycleObserver> lifecycleObserverProvider;

  public VelmerenApplication_MembersInjector(
      Provider<ForegroundLifecycleObserver> lifecycleObserverProvider) {
    this.lifecycleObserverProvider = lifecycleObserverProvider;
  }

  public static MembersInjector<VelmerenApplication> create(
      Provider<ForegroundLifecycleObserver> lifecycleObserverProvider) {
    return new VelmerenApplication_MembersInjector(lifecycleObserverProvider);
  }

  @Override
  public void injectMembers(VelmerenApplication instance) {
    // Gets a value from the provider on each injection; whether that is a new object depends on
    // how the binding is scoped.
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
  }

  public static void injectLifecycleObserver(VelmerenApplication instance,
      ForegroundLifecycleObserver lifecycleObserver) {
    // Direct field assignment, so the field must not be private.
    instance.lifecycleObserver = lifecycleObserver;
  }
}
