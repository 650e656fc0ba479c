/*
 * Draws each String item of a PresenterAdapter as a text label in cell_payment_type. A tap on that
 * label is passed to the adapter's click listener along with the item, the label view and the
 * position.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.thecircle.R

import kotlinx.android.synthetic.main.cell_payment_type.view.*

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class PaymentTypePresenter(presenterAdapter: PresenterAdapter<String>) : Presenter<String, PaymentTypePresenter.ViewHolder>(presenterAdapter) {

    override fun getLayout() = R.layout.cell_payment_type

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, item: String, position: Int) {
        val itemView = viewHolder.itemView
        itemView.label.text = item

        // The listener is looked up at tap time, so a null listener makes taps do nothing. The
        // position passed on is the one from this bind.
        itemView.label.setOnClickListener {
          presenterAdapter.onItemClickListener?.onItemClick(item, itemView.label, position)
        }
    }

    class ViewHolder internal constructor(itemView: View) : BaseViewHolder(itemView)

}
