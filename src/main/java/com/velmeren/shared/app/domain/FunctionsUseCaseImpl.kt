/*
 * Forwards a support mail request with the sender's email, subject and body to the functions
 * repository and returns its RxJava 2 Single<Boolean> unchanged.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo

import io.reactivex.Single

class FunctionsUseCaseImpl(
    private val functionsRepo: FunctionsRepo,
    override val localUser: ILocalUser
) : BaseUseCase(), FunctionsUseCase {
    override fun mailSupport(email: String, subject: String, text: String): Single<Boolean> {
        return functionsRepo.mailSupport(email, subject, text)
    }
}
