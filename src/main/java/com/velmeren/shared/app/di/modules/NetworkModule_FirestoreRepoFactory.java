/*
 * Supplies FirestoreRepo objects by calling firestoreRepo() on the held NetworkModule; each get()
 * builds a new wrapper around the default FirebaseFirestore instance.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_FirestoreRepoFactory implements Factory<FirestoreRepo> {
  private final NetworkModule module;

  public NetworkModule_FirestoreRepoFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FirestoreRepo get() {
    return firestoreRepo(module);
  }

  public static NetworkModule_FirestoreRepoFactory create(NetworkModule module) {
    return new NetworkModule_FirestoreRepoFactory(module);
  }

  public static FirestoreRepo firestoreRepo(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.firestoreRepo());
  }
}
