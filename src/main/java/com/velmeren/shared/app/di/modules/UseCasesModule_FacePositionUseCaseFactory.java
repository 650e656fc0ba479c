/*
 * Supplies a FacePositionUseCase from a FirestoreRepo and the local user via
 * UseCasesModule.facePositionUseCase(). Both providers are resolved anew on every get(), and the
 * factory keeps no result. Whether the use case is reused therefore depends on scoping outside
 * this class.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.FacePositionUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCasesModule_FacePositionUseCaseFactory implements Factory<FacePositionUseCase> {
  private final UseCasesModule module;

  private final Provider<FirestoreRepo> firestoreRepoProvider;

  private final Provider<ILocalUser> localUserProvider;

  public UseCasesModule_FacePositionUseCaseFactory(UseCasesModule module,
      Provider<FirestoreRepo> firestoreRepoProvider, Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.firestoreRepoProvider = firestoreRepoProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public FacePositionUseCase get() {
    // FirestoreRepo is resolved before the local user. A failure in either provider propagates,
    // and the module method is then not called.
    return facePositionUseCase(module, firestoreRepoProvider.get(), localUserProvider.get());
  }

  public static UseCasesModule_FacePositionUseCaseFactory create(UseCasesModule module,
      Provider<FirestoreRepo> firestoreRepoProvider, Provider<ILocalUser> localUserProvider) {
    return new UseCasesModule_FacePositionUseCaseFactory(module, firestoreRepoProvider, localUserProvider);
  }

  public static FacePositionUseCase facePositionUseCase(UseCasesModule instance,
      FirestoreRepo firestoreRepo, ILocalUser localUser) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.facePositionUseCase(firestoreRepo, localUser));
  }
}
