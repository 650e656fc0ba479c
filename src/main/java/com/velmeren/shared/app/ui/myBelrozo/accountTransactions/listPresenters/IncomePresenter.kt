/*
 * Renders a transaction row as an income entry, using the same row layout as the cost entries.
 * After the base binding, it sets fonts, shows the extra image both in the expert image slot and
 * as the icon, and labels the row with its operation. Its setOnClickListener override leaves the
 * row with no tap handler. extractCost passes the amount through without changing its sign.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters

import androidx.appcompat.widget.AppCompatTextView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.model.account.accountNewModels.Transaction
import com.velmeren.shared.app.model.account.accountNewModels.addMargins
import com.thecircle.R

import kotlinx.android.synthetic.main.row_account_transaction_cost.view.*

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class IncomePresenter(dataBindAdapter: PresenterAdapter<Transaction>) : TransactionPresenter(dataBindAdapter) {

    public override fun getLayout(): Int = R.layout.row_account_transaction_cost

    override fun bindViewHolder(viewHolder: ViewHolder, transaction: Transaction, position: Int) {
        super.bindViewHolder(viewHolder, transaction, position)
        viewHolder.setFonts()
        // Only an extraImage that converts to an integer is used, as a drawable resource for both
        // image views; only the expert image gets margins from addMargins.
        transaction.expertListingInfo?.extraImage?.toInt()?.let { image ->
            viewHolder.image.apply {
                addMargins()
                setImageResource(image)
            }
            viewHolder.itemTextIcon.apply {
                setImageResource(image)
            }
        }
        // The text is set only when operation is present; getOperation may swap it for a localized
        // label.
        transaction.operation?.let {
            viewHolder.text.text = getOperation(it)
        }
    }

    /**
     * Because this override is empty, the base binding attaches no tap handler in the branch that
     * would otherwise add one.
     */
    override fun setOnClickListener(viewHolder: ViewHolder, position: Int, onItemClickListener: OnItemClickListener<Transaction>?, transaction: Transaction) {
        //no tap actions
    }

    /**
     * "20" gives 20, which prints with a leading "+"; a missing or non-numeric amount counts as
     * zero, which also gets "+".
     */
    override fun extractCost(transaction: Transaction): Float = transaction.amount?.toFloatOrNull() ?: 0f

    /**
     * Unlike the cost row, only the topic uses the special font here.
     */
    private fun ViewHolder.setFonts() =
        itemView.let {
            it.topic.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
            setFont(listOf<AppCompatTextView>(
                it.itemCredits,
                it.itemText
            ), FontType.REGULAR_AUTO.font)
        }
}
