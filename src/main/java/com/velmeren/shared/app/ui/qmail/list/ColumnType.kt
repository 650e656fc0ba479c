/*
 * Maps each list column to the folder name string it uses.
 */
package com.velmeren.shared.app.ui.qmail.list

enum class ColumnType( val folderName: String) {
    INBOX("inbox"), OUTBOX("outbox"),
    UNREAD("unread"), ARCHIVED("archive"), UNTYPED("untyped")
}
