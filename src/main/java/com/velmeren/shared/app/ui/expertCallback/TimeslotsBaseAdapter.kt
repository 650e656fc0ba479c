/*
 * Base class for RecyclerView adapters over a list of TimeSlot objects. Subclasses fill items, and
 * getItemCount follows its size. onItemClickListener is lateinit, so it must be assigned before it
 * is first read.
 */
package com.velmeren.shared.app.ui.expertCallback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.di.HasComponent
import com.velmeren.shared.app.model.call.TimeSlot
import com.common.android.utils.ContextHelper

abstract class TimeslotsBaseAdapter : RecyclerView.Adapter<TimeslotsAdapter.ViewHolder>() {
    protected val items: MutableList<TimeSlot> = ArrayList()
    lateinit var onItemClickListener: OnItemClickListener

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, additionalObj: Any? = null)
    }

    protected fun <C : Any> getComponent(componentType: Class<C>): C {
        // The activity must implement HasComponent, and its component must be of componentType,
        // otherwise a ClassCastException is thrown.
        return componentType.cast((ContextHelper.getActivity() as HasComponent<*>).component)
    }
}
