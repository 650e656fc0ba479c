package com.velmeren.shared.app.network.firebase.functions

import io.reactivex.Single

interface FunctionsRepo {

    /**
     * Sends a message to customer support through the mailSupport Cloud Function. Emits whether
     * the function accepted the mail.
     */
    fun mailSupport(email: String, subject: String, text: String): Single<Boolean>
}
