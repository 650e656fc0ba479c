/*
 * Fetches face positions from Firestore on the io scheduler, stores a non-null list in the local
 * user and emits it. A null result emits an empty list without updating the local user.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FacePositionUseCaseImpl(private val firestoreRepo: FirestoreRepo, override val localUser: ILocalUser) : BaseUseCase(), FacePositionUseCase {
    override fun get(): Single<List<Map<String, Any>>?> = firestoreRepo.facePosition()
        .flatMap { facePositions ->
            facePositions?.let {
                localUser.setFacePositions(it)
                Single.just(it)
            } ?: Single.just(emptyList())
        }
        .subscribeOn(Schedulers.io())

}
