package com.velmeren.shared.app.network.firebase.firestore

import io.reactivex.Single

interface FirestoreRepo {

    /**
     * Emits every document of the facePosition collection as an untyped list.
     */
    fun facePosition() : Single<List<Any>>
}
