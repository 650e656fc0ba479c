/*
 * Draws one plain string as a tappable row and sends taps to the owning adapter's listener.
 * createViewHolder inflates the row layout. bindViewHolder sets the label's font and text and
 * attaches the click handler.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.thecircle.R

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class AccountOwnerPresenter(presenterAdapter: PresenterAdapter<String>) : Presenter<String, AccountOwnerPresenter.ViewHolder>(presenterAdapter) {

    override fun getLayout() = R.layout.cell_payment_type

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder
            = ViewHolder(LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false))


    /**
     * Each bind sets the font, text and click handler again, so a recycled row shows and reports
     * only the current item.
     */
    override fun bindViewHolder(vh: ViewHolder, item: String, position: Int) {
        vh.itemView.run {
            val label = findViewById<AppCompatTextView>(de.belrozo.app.R.id.label)
            label.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
            label.text = item
            // The handler keeps the item and position given at bind time. If the adapter has no
            // listener, a click does nothing.
            setOnClickListener {
                presenterAdapter.onItemClickListener?.onItemClick(
                    item,
                    vh.itemView,
                    position
                )
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
