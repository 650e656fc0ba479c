/*
 * Builds CallbackAdvisorUseCaseImpl from five dependencies: the timeslot query and mutation repos,
 * the IVelmerenApiRepo interface, Gson and the local user. get() fetches each from its provider in
 * that order and passes them to newInstance, which calls the constructor. The factory neither
 * checks for null nor caches, so every get() returns a new object.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CallbackAdvisorUseCaseImpl from separate timeslot query and mutation repos. Its API
 * dependency is the IVelmerenApiRepo interface, so a binding for that interface type is required.
 */
public final class CallbackAdvisorUseCaseImpl_Factory implements Factory<CallbackAdvisorUseCaseImpl> {
  /**
   * The query and mutation sides of timeslots come from two separate providers and bindings, and
   * both must be bound for this factory to resolve.
   */
  private final Provider<TimeslotsProviderQueriesRepo> timeslotsQueriesRepoProvider;

  private final Provider<TimeslotsProviderMutationsRepo> timeslotsMutationsRepoProvider;

  /**
   * Because this is typed as the interface, its binding key differs from the concrete
   * VelmerenApiRepo used by the call advisor, user and payment factories.
   */
  private final Provider<IVelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILocalUser> localUserProvider;

  public CallbackAdvisorUseCaseImpl_Factory(
      Provider<TimeslotsProviderQueriesRepo> timeslotsQueriesRepoProvider,
      Provider<TimeslotsProviderMutationsRepo> timeslotsMutationsRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    this.timeslotsQueriesRepoProvider = timeslotsQueriesRepoProvider;
    this.timeslotsMutationsRepoProvider = timeslotsMutationsRepoProvider;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.gsonProvider = gsonProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public CallbackAdvisorUseCaseImpl get() {
    // If a provider throws, construction stops before the constructor runs, and the providers
    // after it in the list are never called.
    return newInstance(timeslotsQueriesRepoProvider.get(), timeslotsMutationsRepoProvider.get(), velmerenApiRepoProvider.get(), gsonProvider.get(), localUserProvider.get());
  }

  public static CallbackAdvisorUseCaseImpl_Factory create(
      Provider<TimeslotsProviderQueriesRepo> timeslotsQueriesRepoProvider,
      Provider<TimeslotsProviderMutationsRepo> timeslotsMutationsRepoProvider,
      Provider<IVelmerenApiRepo> velmerenApiRepoProvider, Provider<Gson> gsonProvider,
      Provider<ILocalUser> localUserProvider) {
    return new CallbackAdvisorUseCaseImpl_Factory(timeslotsQueriesRepoProvider, timeslotsMutationsRepoProvider, velmerenApiRepoProvider, gsonProvider, localUserProvider);
  }

  public static CallbackAdvisorUseCaseImpl newInstance(
      TimeslotsProviderQueriesRepo timeslotsQueriesRepo,
      TimeslotsProviderMutationsRepo timeslotsMutationsRepo, IVelmerenApiRepo velmerenApiRepo,
      Gson gson, ILocalUser localUser) {
    return new CallbackAdvisorUseCaseImpl(timeslotsQueriesRepo, timeslotsMutationsRepo, velmerenApiRepo, gson, localUser);
  }
}
