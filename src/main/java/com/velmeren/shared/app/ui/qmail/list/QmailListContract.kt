package com.velmeren.shared.app.ui.qmail.list

import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.model.qmailModels.QmailColumnListModel
import com.velmeren.shared.app.model.qmailModels.QmailListResponse
import com.velmeren.shared.app.network.error_handling.ErrorCodesType

/**
 * Pairs the view and presenter sides of the qmail list screen. Each side implements one of the
 * nested interfaces.
 */
interface QmailListContract {

    interface QmailListView {

        /** Gets the whole accumulated column and the page that just arrived. */
        fun showData(messages: QmailColumnListModel, qmailListResponse: QmailListResponse)

        fun showUnreadCount(countUnread: Int)

        fun showDataWithFilter(filterList: List<ContentItem>)

        fun trackMessageIsDeleted()

        fun onErrorShow(throwable: Throwable)

        /** Fetches the column that is shown now; clearList starts it from its first page (default: next page). */
        fun fetchDataDueToCurrentColumn(clearList: Boolean = false)

        fun handleGraphQlError(isPopupMessage: Boolean, errorCodeType: ErrorCodesType)
    }

    interface QmailListPresenter {

        /** Whether edit mode selects every message of the column. */
        var mAllItemsSelected: Boolean

        fun setViewInPresenter(view: QmailListView)

        fun fetchMessages(clearList: Boolean, columnType: ColumnType)

        /** Only the first query is sent. */
        fun fetchMessagesWithFilter(columnType: ColumnType, vararg query: String)

        fun deleteMails(messageModels: List<ContentItem?>)

        fun updateMail(messageModel: ContentItem)

        fun archiveMail(messageModel: ContentItem)

        fun fetchCountOfMessages()

        fun getCurrentList(currentColumn: ColumnType): QmailColumnListModel?
    }
}
