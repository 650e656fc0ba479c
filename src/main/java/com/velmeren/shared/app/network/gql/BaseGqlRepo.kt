package com.velmeren.shared.app.network.gql

import com.apollographql.apollo.api.Error
import com.velmeren.shared.app.network.error_handling.ErrorChecker
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.networking.BaseLoginRepo
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus

/**
 * Base of the GraphQL repositories: reports the GraphQL errors of a response through ErrorChecker
 * (a popup message goes to the event bus). It does not throw, so the response is still emitted.
 */
abstract class BaseGqlRepo(private val errorResolution: GeneralErrorsResolution) : BaseLoginRepo() {

    abstract var eventBus: RxBus?

    protected fun handleResponseForErrors(errors: List<Error>) {
        if (errors.isEmpty()) return
        ErrorChecker(errorResolution) {
            eventBus?.send(BusEvents.SHOW_ERROR_MESSAGE.setData(it))
        }.checkErrors(errors)
    }
}
