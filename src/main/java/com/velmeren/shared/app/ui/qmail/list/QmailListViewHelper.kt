package com.velmeren.shared.app.ui.qmail.list

import android.view.View

import com.velmeren.shared.app.model.qmailModels.ContentItem

import common.android.utils.ui.TimeDateUtils

import kotlinx.android.synthetic.main.row_qmail_list_item.view.*

/**
 * Sets the indicators of a qmail row that depend on the message: unread dot and price, attachment
 * clip and date.
 */
class QmailListViewHelper {

    /**
     * The unread dot shows for an inbox message whose read flag is false. The price shows only for
     * a message that has one above zero.
     */
    fun handlePaidAndUnreadIndicator(viewHolder: QmailViewHolder, contentItem: ContentItem) {
        with(viewHolder.itemView) {
            val unread = contentItem.read == false &&
                    !contentItem.folder.equals(ColumnType.OUTBOX.folderName, ignoreCase = true)
            qmailUnreadIndicator.visibility = if (unread) View.VISIBLE else View.INVISIBLE
            val price = contentItem.price?.price ?: 0f
            qmailPrice.visibility = if (price > 0f) View.VISIBLE else View.GONE
        }
    }

    fun handleAttachment(viewHolder: QmailViewHolder, contentItem: ContentItem) {
        val count = contentItem.attachmentCount ?: contentItem.attachments?.size ?: 0
        viewHolder.itemView.qmailInboxAttachmentIndicator.visibility =
            if (count > 0) View.VISIBLE else View.GONE
    }

    fun handleDateTime(viewHolder: QmailViewHolder, contentItem: ContentItem) {
        viewHolder.itemView.qmailTime.text =
            contentItem.timestamp?.let { TimeDateUtils.generateDateTimeQmail(it) } ?: ""
    }
}
