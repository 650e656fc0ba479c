/*
 * Declares sending a support mail that emits one Boolean result.
 */
package com.velmeren.shared.app.domain

import io.reactivex.Single

interface FunctionsUseCase {
    fun mailSupport(email: String, subject: String, text: String): Single<Boolean>
}
