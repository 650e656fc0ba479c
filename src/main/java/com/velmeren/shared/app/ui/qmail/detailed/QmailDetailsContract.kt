/*
 * Pairs a view and a presenter for the screen that shows a single mail. The presenter fetches a
 * message by id, opens attachments and loads an expert by listing number, then reports results
 * back through the view callbacks. Errors reach the view either as a Throwable or as a GraphQL
 * error code.
 */
package com.velmeren.shared.app.ui.qmail.detailed

import android.content.Context

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.network.error_handling.ErrorCodesType

interface QmailDetailsContract {

    interface QmailDetailsView {

        fun onErrorShow(throwable: Throwable)

        fun handleGraphQlError(isPopupMessage: Boolean, errorCodeType: ErrorCodesType)

        fun showServerDetailsData(contentItem: ContentItem)

        fun openFileInWebView(urlString: String)

        fun mailMarkedAsRead()

        fun showExpertDetails(expertDetails: ContentItemForDetails)
    }

    interface QmailDetailsPresenter {

        fun fetchMessageByIdFromServer(qmailId: String)

        fun setViewInPresenter(view: QmailDetailsView, folder: String)

        fun openSelectedAttachment(urlString: String, context: Context)

        fun getExpert(listingNo: Long)
    }
}
