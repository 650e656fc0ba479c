/*
 * Renders a transaction row as a spending entry. The base binding fills the date, icon and signed
 * amount; this class then styles the text, shows the expert's circular photo and name, and tints
 * the icon. extractCost negates the price, so a positive price prints with no plus sign.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters

import androidx.appcompat.widget.AppCompatTextView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.setTint
import com.velmeren.shared.app.model.account.accountNewModels.Transaction
import com.thecircle.R

import common.android.utils.ui.loadCircularImage

import kotlinx.android.synthetic.main.row_account_transaction_cost.view.*

import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class CostPresenter(dataBindAdapter: PresenterAdapter<Transaction>) : TransactionPresenter(dataBindAdapter) {

    public override fun getLayout(): Int = R.layout.row_account_transaction_cost

    override fun bindViewHolder(viewHolder: ViewHolder, transaction: Transaction, position: Int) {
        super.bindViewHolder(viewHolder, transaction, position)
        viewHolder.setFonts()

        // Photo and name change only when expertListingInfo is present; a name such as
        // "Star_Reader" shows as "Star Reader".
        transaction.expertListingInfo?.apply {
            viewHolder.image.loadCircularImage(photo, facePosition)
            viewHolder.text.text = displayName?.replace("_", " ")
        }
        // Applied after the base binding has set the icon image.
        viewHolder.itemTextIcon.setTint(R.color.ui)
    }

    /**
     * A price of "4.5" gives -4.5; a missing or non-numeric price counts as zero.
     */
    override fun extractCost(transaction: Transaction): Float =
        -1f * (transaction.price?.toFloatOrNull() ?: 0f)

    /**
     * The topic and the credits share the special font; the item text gets the plain one.
     */
    private fun ViewHolder.setFonts() =
        itemView.let {
            setFont(listOf<AppCompatTextView>(
                it.topic,
                it.itemCredits
            ), FontType.REGULAR_AUTO_SPECIAL.font)
            it.itemText.setFont(FontType.REGULAR_AUTO.font)
        }
}
