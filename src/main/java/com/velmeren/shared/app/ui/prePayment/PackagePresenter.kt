/*
 * Specialises MinutePackagePresenter for packages with a fixed number of minutes. It keeps the
 * base bind flow and changes only the hooks. The title shows the package duration and the subtitle
 * its free minutes. The price is built from the item itself through Price, instead of from the
 * shared per-minute price.
 */
package com.velmeren.shared.app.ui.prePayment

import android.view.View
import android.widget.TextView

import com.velmeren.shared.app.model.product.Package
import com.velmeren.shared.app.ui.helper.Price
import com.thecircle.R

import common.android.utils.localization.Localization

import kotlinx.android.synthetic.main.minute_price.view.*

import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class PackagePresenter(dataBindAdapter: PresenterAdapter<Package>) : MinutePackagePresenter(dataBindAdapter) {

    override fun setPrice(viewHolder: MinutePackagePresenter.ViewHolder, position: Int) {
        viewHolder.itemView.also {
            // The item is fetched from the adapter by position rather than taken from the bound
            // item; nothing is set if get returns null.
            presenterAdapter.get(position)?.let { minutePrice ->
                val price = Price.from(minutePrice)

                Price.setTextWithoutGratisCall(price, it.itemPrice, R.color.shade3)

                // This runs after the base position-0 branch, so even on row 0 the discount label
                // stays visible only when Price reports a strike-through.
                it.itemPriceAdditionalText.visibility = if (price.strikeThroughShouldBeShown()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun setSubTitle(itemSubtitle: TextView, minutePrice: Package) {
        // The subtitle is hidden only when the formatted text comes out empty.
        itemSubtitle.text = String.format(Localization.getString(R.string.prepayment_bonus_minutes_detail), minutePrice.freeMinute)
        itemSubtitle.visibility = if (itemSubtitle.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun setTitle(itemTitle: TextView, minutePrice: Package) {
        // The package duration fills the placeholder in the localized plural-minutes label.
        itemTitle.text = String.format(Localization.getString(R.string.prepayment_list_label_minute_plural), minutePrice.duration)
    }

}
