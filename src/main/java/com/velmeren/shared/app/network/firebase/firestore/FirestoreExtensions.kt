/*
 * Wraps one-shot Firestore reads as RxJava Singles that convert snapshots to a reified type T.
 * Each extension calls get() and registers two listeners. The success listener converts the
 * snapshot and emits it; if conversion throws, the error goes to toCrashlyticsAndLogout and then
 * to the subscriber. The failure listener forwards the read error unchanged.
 */
package com.velmeren.shared.app.network.firebase.firestore

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import io.reactivex.Single

/**
 * reified T keeps T::class.java available inside the inline body. Single.create starts a fresh
 * read for every subscriber.
 */
inline fun <reified T>CollectionReference.getRx() : Single<List<T>> =
    Single.create { emitter ->
        get().addOnSuccessListener { snapshot ->
            if (!emitter.isDisposed) {
                try {
                    // A document mapping to null fails the !! and goes to the catch, which reports
                    // the error to the subscriber.
                    val arrayList: List<T> =
                        snapshot.documents.map { it.toObject(T::class.java)!! }
                    emitter.onSuccess(arrayList)
                } catch (e: Exception) {
                    e.toCrashlyticsAndLogout()
                    emitter.onError(e)
                }
            }
        }.addOnFailureListener { e ->
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

inline fun <reified T>Query.getRx() : Single<List<T>> =
    Single.create { emitter ->
        get().addOnSuccessListener { snapshot ->
            if (!emitter.isDisposed) {
                try {
                    // A query matching no documents emits an empty list, not an error.
                    val arrayList: List<T> =
                        snapshot.documents.map { it.toObject(T::class.java)!! }
                    emitter.onSuccess(arrayList)
                } catch (e: Exception) {
                    e.toCrashlyticsAndLogout()
                    emitter.onError(e)
                }
            }
        }.addOnFailureListener { e ->
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

inline fun <reified T>DocumentReference.getRx() : Single<T> =
    Single.create { emitter ->
        get().addOnSuccessListener { snapshot ->
            if (!emitter.isDisposed) {
                try {
                    // For a document that does not exist, toObject gives null, so the !! sends it
                    // to the catch.
                    val obj = snapshot.toObject(T::class.java)!!
                    emitter.onSuccess(obj)
                } catch (e: Exception) {
                    e.toCrashlyticsAndLogout()
                    emitter.onError(e)
                }
            }
        }.addOnFailureListener { e ->
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
