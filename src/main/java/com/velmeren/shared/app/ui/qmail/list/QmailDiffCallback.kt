/*
 * DiffUtil callback that compares two lists of nullable items.
 */
package com.velmeren.shared.app.ui.qmail.list

import androidx.recyclerview.widget.DiffUtil

import com.velmeren.shared.app.model.qmailModels.ContentItem

class QmailDiffCallback(
    var newContentItems: List<ContentItem?>,
    var oldContentItems: List<ContentItem?>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldContentItems.size

    override fun getNewListSize() = newContentItems.size

    /**
     * Items match on id, so two null entries count as the same item. A null entry also matches an
     * item whose id is null.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldContentItems[oldItemPosition]?.id == newContentItems[newItemPosition]?.id

    /**
     * Uses equals on the whole item.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldContentItems[oldItemPosition] == newContentItems[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Int? {
        // The base DiffUtil.Callback returns null here, so no partial-update payload is produced.
        return super.getChangePayload(oldItemPosition, newItemPosition) as Int?
    }


}
