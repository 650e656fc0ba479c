/*
 * Builds FacePositionUseCaseImpl from a Firestore repo and the local user. get() resolves both
 * providers and calls the constructor through newInstance, so every call returns a new instance.
 */
package com.velmeren.shared.app.domain;

import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacePositionUseCaseImpl_Factory implements Factory<FacePositionUseCaseImpl> {
  /**
   * This is the only firestore-package dependency in this set; every other factory here draws on
   * gql-package repos or VelmerenApiRepo.
   */
  private final Provider<FirestoreRepo> firestoreRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public FacePositionUseCaseImpl_Factory(Provider<FirestoreRepo> firestoreRepoProvider,
      Provider<ILocalUser> localUserProvider) {
    this.firestoreRepoProvider = firestoreRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FacePositionUseCaseImpl get() {
    return newInstance(firestoreRepoProvider.get(), localUserProvider.get());
  }

  public static FacePositionUseCaseImpl_Factory create(
      Provider<FirestoreRepo> firestoreRepoProvider, Provider<ILocalUser> localUserProvider) {
    return new FacePositionUseCaseImpl_Factory(firestoreRepoProvider, localUserProvider);
  }

  public static FacePositionUseCaseImpl newInstance(FirestoreRepo firestoreRepo,
      ILocalUser localUser) {
    return new FacePositionUseCaseImpl(firestoreRepo, localUser);
  }
}
