/*
 * Shows a list of filter categories in a RecyclerView and reports taps on them to one registered
 * listener. setData replaces the list and redraws every row; each row inflates the filter grid
 * layout, and its ViewHolder writes the category's categoryId into the filterText view. With no
 * list set, the adapter still reports one row, which is left unbound and reports a FilterCategory
 * named "Alle" when tapped.
 */
package com.velmeren.shared.app.ui.expertListFilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.model.FilterCategory
import com.thecircle.R
import de.belrozo.app.R.id
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener

class ExpertListFilterAdapter : RecyclerView.Adapter<ExpertListFilterAdapter.ViewHolder>() {

    private var listener: OnItemClickListener<FilterCategory>? = null

    private var localFilter: FilterCategory? = null

    private var filters: List<FilterCategory>? = null

    fun setData(filters: List<FilterCategory>) {
        this.filters = filters
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.expertlist_filter_grid, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = filters?.get(position)
        category?.let {
            localFilter = it
            holder.bind(it)
        }
        // The click handler is set again on every bind, so a recycled view reports the category
        // and position it is showing now.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener?.onItemClick(category ?: FilterCategory("Alle"), view, position)
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list still yields one row, the "Alle" fallback.
        return filters?.size ?: 1
    }

    fun setOnItemClickListener(listener: OnItemClickListener<FilterCategory>?) {
        this.listener = listener
    }

    fun clear() {
        filters = null
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(filterCategory: FilterCategory) {
            itemView.findViewById<TextView>(id.filterText).setText(filterCategory.categoryId)
        }
    }
}
