package com.velmeren.shared.app.network.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FirestoreRepoImpl that takes its FirebaseFirestore from an injected provider.
 */
public final class FirestoreRepoImpl_Factory implements Factory<FirestoreRepoImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirestoreRepoImpl_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreRepoImpl get() {
    // Asks the provider again on each call and wraps the result in a new repository. Whether the
    // Firestore instance is shared depends on the provider's scope.
    return newInstance(firestoreProvider.get());
  }

  public static FirestoreRepoImpl_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    // Unlike the no-argument factories, each create call returns a separate factory.
    return new FirestoreRepoImpl_Factory(firestoreProvider);
  }

  public static FirestoreRepoImpl newInstance(FirebaseFirestore firestore) {
    return new FirestoreRepoImpl(firestore);
  }
}
