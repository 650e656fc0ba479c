package com.velmeren.shared.app.network.firebase.firestore

import io.reactivex.Single

interface FirestoreRepo {

    /**
     * Emits every document of the facePosition collection as a map of its fields.
     */
    fun facePosition() : Single<List<Map<String, Any>>>
}
