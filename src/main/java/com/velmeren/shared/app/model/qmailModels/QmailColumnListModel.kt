package com.velmeren.shared.app.model.qmailModels

import com.velmeren.shared.app.ui.qmail.list.ColumnType

data class QmailColumnListModel (
    val columnType: ColumnType,
    var messageList: Set<ContentItem>
) {
    /**
     * Starts at -1, below any zero-based page number. Because it is declared outside the
     * constructor, equals ignores it.
     */
    var currentPage: Int = -1

    /**
     * The column of the given type, as the presenter builds it (type is columnType), from the page given.
     */
    constructor(type: ColumnType, messageList: Set<ContentItem>, currentPage: Int = -1) : this(columnType = type, messageList = messageList) {
        this.currentPage = currentPage
    }
}
