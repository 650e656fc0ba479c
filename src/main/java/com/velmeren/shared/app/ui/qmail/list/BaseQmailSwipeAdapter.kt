/*
 * Base RecyclerView adapter that holds a list of nullable ContentItem rows and updates it by
 * diffing. submitList compares the incoming list with a snapshot of the current one, sends the
 * changes to the adapter, and then replaces the stored contents.
 */
package com.velmeren.shared.app.ui.qmail.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.model.qmailModels.ContentItem

abstract class BaseQmailSwipeAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Every read builds a new list of copied items, so callers cannot change the stored rows
     * through it.
     */
    val mQmailList: List<ContentItem?>
        get() {
            return _qmailList.toMutableList().map { it?.copy() }
        }

    private var _qmailList = mutableListOf<ContentItem?>()

    fun submitList(modelList: Collection<ContentItem?>) {
        val itemPositionChangePayload = modelList.toList()
        // The new list goes first because QmailDiffCallback takes the new items before the old
        // ones.
        val diffCallback = QmailDiffCallback(itemPositionChangePayload, mQmailList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        _qmailList.clear()
        _qmailList.addAll(modelList)
    }

    override fun getItemCount(): Int {
        return mQmailList.size
    }
}
