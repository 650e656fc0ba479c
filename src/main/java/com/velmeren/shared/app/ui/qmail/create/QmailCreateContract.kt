/*
 * Defines the link between the mail-creation screen and its presenter. The view gets the created
 * mail, a thrown error, or a GraphQL error type with a popup flag. The presenter takes the view,
 * starts creation and reads file details from a URI.
 */
package com.velmeren.shared.app.ui.qmail.create

import android.content.Context
import android.net.Uri
import com.velmeren.shared.app.CreateNewQmailMutation
import com.velmeren.shared.app.model.qmailModels.CreateUpdateMailRequest
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import io.reactivex.Observable

interface QmailCreateContract {
    interface View {
        fun mailIsSuccessfullyCreatedAndSent(createResponse: CreateNewQmailMutation.Data)
        fun onErrorShow(throwable: Throwable)
        /**
         * Called from the presenter's checkErrors with a type built from the response's GraphQL
         * error list.
         */
        fun handleGraphQlError(
            isPopupMessage: Boolean,
            errorCodeType: ErrorCodesType
        )
    }

    interface Presenter {
        fun setViewInPresenter(view: View)
        fun createMail(createUpdateMailRequest: CreateUpdateMailRequest)
        fun getFileResolverObservable(uri: Uri, context: Context): Observable<Map<String, String>>
    }
}
