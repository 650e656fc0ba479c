/*
 * Base presenter for transaction rows in a list driven by PresenterAdapter. createViewHolder
 * builds a ViewHolder whose views are bound by id. bindViewHolder reads the transaction at the
 * row's position and formats its date into the topic. When the transaction carries an image
 * resource, it also sets the icon, the signed amount and the tap handler. Subclasses choose the
 * layout, supply extractCost and may replace setOnClickListener; getOperation maps operation names
 * to display text.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.velmeren.shared.app.model.account.accountNewModels.Transaction
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.thecircle.R

import common.android.utils.localization.Localization

import java.text.ParseException

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

abstract class TransactionPresenter(dataBindAdapter: PresenterAdapter<Transaction>) :
    Presenter<Transaction, TransactionPresenter.ViewHolder>(dataBindAdapter) {

    class ViewHolder(layout: Int, parent: ViewGroup) : BaseViewHolder(layout, parent) {
        @BindView(R.id.topic)
        lateinit var topic: TextView

        @BindView(R.id.itemTextIcon)
        lateinit var itemTextIcon: ImageView

        @BindView(R.id.itemText)
        lateinit var text: TextView

        @BindView(R.id.itemCredits)
        lateinit var credits: TextView

        @BindView(R.id.expertImage)
        lateinit var image: ImageView
    }

    override fun createViewHolder(layout: Int, viewGroup: ViewGroup) = ViewHolder(layout, viewGroup)

    override fun bindViewHolder(viewHolder: ViewHolder, tr: Transaction, position: Int) {
        // The row data is fetched from the adapter by position rather than taken from tr. If that
        // yields null, the topic becomes null and the else branch clears the credits and the click
        // handler.
        val transaction = presenterAdapter.get(position)
        // A ParseException from either format is logged, and the topic is cleared.
        try {
            // full date-time if available, otherwise only the month
            viewHolder.topic.text = transaction?.run {
                // A null parse result also falls back to the month branch; if neither field is
                // present, the topic becomes null.
                dateTime?.let {
                    DatePickerFragment.DateFormat.DDMMYYYYHH.parse(it)?.let {
                        DatePickerFragment.DateFormat.DDMMMMYYYY.format(it)
                    }
                } ?: date?.let {
                    DatePickerFragment.DateFormat.YYYYMM.parse(it)?.let {
                        DatePickerFragment.DateFormat.MMMMYYYY.format(it)
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            viewHolder.topic.text = null
        }
        // extraImage is used as a drawable resource id; without it the row shows no amount and has
        // no tap handler.
        transaction?.expertListingInfo?.extraImage?.toInt()?.let { image ->
            viewHolder.itemTextIcon.setImageResource(image)
            // Zero and positive costs get a leading "+": 12.5 shows "+" before the formatted 12.5,
            // while -3 gets no prefix and relies on the formatted value for its sign.
            viewHolder.credits.text = "${if (extractCost(transaction) >= 0) "+" else ""}${ViewHelper.formatCurrency(extractCost(transaction))}"
            setOnClickListener(viewHolder, position, presenterAdapter.onItemClickListener, transaction)
        } ?: run {
            viewHolder.credits.text = null
            viewHolder.itemView.setOnClickListener(null)
        }
    }

    /**
     * The default handler passes the tapped transaction, its view and its position to the
     * adapter's listener; if the listener is null, taps do nothing.
     */
    protected open fun setOnClickListener(viewHolder: ViewHolder, position: Int, onItemClickListener: OnItemClickListener<Transaction>?, transaction: Transaction) {
        viewHolder.itemView.setOnClickListener { view ->
            onItemClickListener?.onItemClick(transaction, view, position)
        }
    }

    /**
     * Gives the signed amount shown in credits; its sign decides the "+" prefix.
     */
    protected abstract fun extractCost(transaction: Transaction): Float

    companion object {
        /**
         * Only the exact string "Call" is replaced, and only when DebugMenu.isCircle() is true;
         * every other operation is returned unchanged.
         */
        fun getOperation(operation: String): String =
            if (DebugMenu.isCircle() && operation == "Call") Localization.getString(R.string.expert_call_CTA_button_title) else operation
    }
}
