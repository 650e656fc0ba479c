package com.velmeren.shared.app.network.firebase.functions

import com.google.firebase.functions.FirebaseFunctions
import io.reactivex.Single

class FunctionsRepoImpl(private val functions: FirebaseFunctions) : FunctionsRepo {

    /**
     * A Boolean result of the function is passed on as it is; any other result of a call that
     * completed counts as sent. A failed call reaches the subscriber as an error.
     */
    override fun mailSupport(email: String, subject: String, text: String): Single<Boolean> =
        Single.create { emitter ->
            functions.getHttpsCallable(MAIL_SUPPORT)
                .call(mapOf(EMAIL to email, SUBJECT to subject, TEXT to text))
                .addOnSuccessListener { result -> emitter.onSuccess(result.data as? Boolean ?: true) }
                .addOnFailureListener { error -> emitter.tryOnError(error) }
        }

    private companion object KEYS {

        const val MAIL_SUPPORT = "mailSupport"
        const val EMAIL = "email"
        const val SUBJECT = "subject"
        const val TEXT = "text"
    }
}
