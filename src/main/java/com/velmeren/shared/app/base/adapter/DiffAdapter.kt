package com.velmeren.shared.app.base.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter for rows of several kinds: each row is shown by the first binder that
 * processes it (its view type is that binder's index). swapData replaces the rows and updates only
 * what changed. loadMoreListener, if given, runs when the last row is shown.
 */
class DiffAdapter(
    private val binders: List<AdapterBinder<*, *>>,
    private val loadMoreListener: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AdapterItem> = emptyList()

    /**
     * Replaces the rows; entries that are not AdapterItems are left out.
     */
    fun swapData(data: List<Any?>) {
        val newItems = data.filterIsInstance<AdapterItem>()
        val oldItems = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition].javaClass == newItems[newPosition].javaClass &&
                        oldItems[oldPosition].uniqueTag() == newItems[newPosition].uniqueTag()

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldItems[oldPosition] == newItems[newPosition]
        })
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val index = binders.indexOfFirst { it.shouldIProcess(items[position]) }
        check(index >= 0) { "No binder for ${items[position].javaClass.simpleName}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders[getItemViewType(position)].bind(items[position], holder)
        if (position == items.size - 1) loadMoreListener?.invoke()
    }
}
