/*
 * Binds prepayment Package items to rows of the minute_price layout and is the base class whose
 * title, subtitle and price hooks PackagePresenter overrides. Binding first sets fonts and then
 * branches on position. Position 0 also shows a discount label. Position 1 becomes a description
 * row with the price layout hidden and no click handling. Every other row gets a title, subtitle,
 * price, selection state and a click listener that reports its package. The base price comes from
 * the static PrePaymentFragment.price, so it must be set before rows bind, or the price text is
 * left as the layout has it.
 */
package com.velmeren.shared.app.ui.prePayment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.localizationStr
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.model.expert.expertNewModels.setPrice
import com.velmeren.shared.app.model.product.Package
import com.thecircle.R

import common.android.utils.localization.Localization

import kotlinx.android.synthetic.main.minute_price.view.*

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

open class MinutePackagePresenter(dataBindAdapter: PresenterAdapter<Package>) : Presenter<Package, MinutePackagePresenter.ViewHolder>(dataBindAdapter) {

    /**
     * viewType is passed in the layout slot of ViewHolder, so the adapter's view types must be
     * layout resource ids.
     */
    override fun createViewHolder(viewType: Int, viewGroup: ViewGroup): ViewHolder = ViewHolder(viewType, viewGroup)

    override fun bindViewHolder(viewHolder: ViewHolder, item: Package, position: Int) {
        viewHolder.itemView.also {
            setFonts(it)

            // Position 0 still falls through to the normal binding below, so it gets the label
            // plus title, price and click.
            if(position == 0){
              it.itemPriceAdditionalText.visibility = View.VISIBLE
              it.itemPriceAdditionalText.text = it.context.localizationStr(R.string.expert_detail_promotion_label_discount)
            }

            // The early return skips title, price, selection and click setup, so the item at
            // position 1 is not displayed as a package.
            if(position == 1) {
                activateDescriptioItem(viewHolder)
                return
            }

            // The !! operator throws if the row has no itemTitle or itemSubtitle view.
            setTitle(it.itemTitle!!, item)
            setSubTitle(it.itemSubtitle!!, item)

            setPrice(viewHolder, position)
            setIconSelected(viewHolder, item)

            // adapterPosition is passed here rather than the bind position, and the guard inside
            // compares it against 1.
            addOnItemClickListener(viewHolder, viewHolder.adapterPosition, presenterAdapter.onItemClickListener, item)

        }
    }

    private fun setIconSelected(viewHolder: ViewHolder, item: Package) {
        // The radio icon mirrors the item's selected flag, so a selection change needs the items
        // updated and rebound.
        viewHolder.itemView.itemRadiobtnIcon.isSelected = item.selected
    }

    private fun activateDescriptioItem(viewHolder: ViewHolder) {
        viewHolder.itemView.prepaymentTitle.text = Localization.getString(R.string.prepayment_list_description)
        viewHolder.itemView.itemDescriptionLayout.visibility = View.VISIBLE
        viewHolder.itemView.itemPriceLayout.visibility = View.GONE
    }

    private fun addOnItemClickListener(viewHolder: ViewHolder, position: Int, onItemClickListener: OnItemClickListener<Package>?, minutePrice: Package) {
        // This guard matches the early return for the description row in bindViewHolder.
        if(position == 1)
            return

        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(minutePrice,it,position)
        }
    }

    /**
     * The base title and subtitle ignore the package and show fixed per-minute texts; subclasses
     * override them to use package fields.
     */
    open protected fun setTitle(itemTitle: TextView, minutePrice: Package) {
        itemTitle.text = Localization.getString(R.string.prepayment_list_label_per_minute)
    }

    open protected fun setSubTitle(itemSubtitle: TextView, minutePrice: Package) {
        itemSubtitle.text = Localization.getString(R.string.prepayment_list_detail_label_minute_fee)
    }


    /**
     * Does nothing when PrePaymentFragment.price is null; position is not read here, but
     * PackagePresenter's override uses it to fetch its item.
     */
    open protected fun setPrice(viewHolder: ViewHolder, position: Int) {
        PrePaymentFragment.price?.also { price ->
            viewHolder.itemView.also {
                price.setPrice(it.itemPrice, false)
            }
        }
    }

    public override fun getLayout(): Int = R.layout.minute_price

    /**
     * Titles use the regular font, and price, label and description texts use the special variant.
     */
    private fun setFonts(view: View) {
        setFont(listOf(view.itemTitle, view.itemSubtitle), FontType.REGULAR_AUTO.font)

        setFont(listOf(view.itemPriceStrikeThrough, view.itemPrice, view.itemPriceAdditionalText, view.prepaymentTitle), FontType.REGULAR_AUTO_SPECIAL.font)
    }

    class ViewHolder(layout: Int, parent: ViewGroup) : BaseViewHolder(layout, parent)
}
