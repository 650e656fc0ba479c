/*
 * Gives qmail presenters a shared way to turn GraphQL errors into an ErrorCodesType through a
 * GeneralErrorsResolution that subclasses supply.
 */
package com.velmeren.shared.app.ui.qmail

import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.network.error_handling.ErrorDt
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.presenters.Presenter
import com.apollographql.apollo.api.Error

abstract class QmailBasePresenter : Presenter {

    abstract var mErrorResolution: GeneralErrorsResolution?

    protected fun generateErrorCodeType(errorList: List<Error>): ErrorCodesType {
        // Only the first error counts, and the first word of its message is read as the code:
        // "10300 Mail not found" gives ErrorDt(10300, " Mail not found"). A non-numeric word gives
        // code 0, and without a resolution the result is member_error_unknown.
        val firstError = errorList.firstOrNull()

        val code: String? =
            firstError?.message?.split(" ")?.firstOrNull() ?: "0"

        val error = ErrorDt(
            code?.toIntOrNull() ?: 0,
            firstError?.message?.substring(code?.length ?: 0)
        )

        return mErrorResolution?.onGraphQLResponseError(error) ?: ErrorCodesType.member_error_unknown
    }

    protected abstract fun checkErrors(errorList: List<Error>)

    protected fun isErrorResolutionInited(): Boolean {
        return mErrorResolution != null
    }

}
