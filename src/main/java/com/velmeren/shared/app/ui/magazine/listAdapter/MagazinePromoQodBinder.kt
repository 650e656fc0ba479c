/*
 * Binds a promotional banner model into a banner row, using a tablet layout when device resources
 * report a tablet. Each bind sets a medium font on the title and a regular font on the
 * description, then fills the title, description and image from the model. A tap calls the click
 * callback with no arguments, so the callback receives nothing that tells one banner row from
 * another.
 */
package com.velmeren.shared.app.ui.magazine.listAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.google.android.gms.common.util.DeviceProperties
import com.thecircle.R
import common.android.utils.ui.FontCache
import common.android.utils.ui.loadImage
import de.belrozo.app.R.id

class MagazinePromoQodBinder(val itemClicked: () -> Unit) : AdapterBinder<MagazinePromoQodItem, MagazinePromoQodBinder.MagazinePromoQodViewHolder>() {

    override fun bindItem(item: MagazinePromoQodItem, holder: MagazinePromoQodViewHolder) {
        setFonts(holder.itemView)
        updateCellUI(holder, item.model)
        holder.itemView.setOnClickListener {
            itemClicked.invoke()
        }
    }



    private fun setFonts(view: View) {
        view.findViewById<AppCompatTextView>(id.promoBanerItemTitle).setFont(FontCache.AutoSelectedFontMedium.font)
        view.findViewById<AppCompatTextView>(id.promoBanerItemDescription).setFont(FontCache.AutoSelectedFontRegular.font)
    }


    /**
     * Sets every field on each bind, so a recycled row shows none of the previous banner's text.
     */
    private fun updateCellUI(holder: MagazinePromoQodViewHolder, model: PromoBanerModel) {
        holder.itemView.findViewById<AppCompatTextView>(id.promoBanerItemTitle).text = model.title
        holder.itemView.findViewById<AppCompatTextView>(id.promoBanerItemDescription).text = model.description
        holder.itemView.findViewById<AppCompatImageView>(id.promoBanerItemImage).loadImage(model.image)
    }

    /**
     * Resolved per context, so the layout resource follows the device's tablet flag.
     */
    override fun layout(context: Context): Int {
        val isTablet = DeviceProperties.isTablet(context.resources)
        return if (isTablet) {
            R.layout.row_notification_qod_banner_tablet
        } else {
            R.layout.row_notification_qod_banner
        }
    }

    override fun createHolder(container: ViewGroup) = MagazinePromoQodViewHolder(view(container))

    /**
     * Claims only banner items; a message item fails this check.
     */
    override fun shouldIProcess(item: AdapterItem): Boolean = item is MagazinePromoQodItem

    class MagazinePromoQodViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
