package com.velmeren.shared.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and fills the rows of one kind of [AdapterItem] for a [DiffAdapter].
 */
abstract class AdapterBinder<T : AdapterItem, VH : RecyclerView.ViewHolder> {

    /**
     * Whether this binder shows the item.
     */
    abstract fun shouldIProcess(item: AdapterItem): Boolean

    /**
     * The layout of the row.
     */
    abstract fun layout(context: Context): Int

    abstract fun createHolder(container: ViewGroup): VH

    abstract fun bindItem(item: T, holder: VH)

    /**
     * Inflates the row layout into container (not attached).
     */
    fun view(container: ViewGroup): View =
        LayoutInflater.from(container.context).inflate(layout(container.context), container, false)

    @Suppress("UNCHECKED_CAST")
    internal fun bind(item: AdapterItem, holder: RecyclerView.ViewHolder) = bindItem(item as T, holder as VH)
}
