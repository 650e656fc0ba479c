/*
 * Shows each MenuItem as a row_menu_item row in a PresenterAdapter list. The view holder sets the
 * title font and tints the arrow once, when it is created. Each bind sets the localized title and,
 * when the adapter has an item click listener, a click handler on the whole row.
 */
package com.velmeren.shared.app.ui.myBelrozo

import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.velmeren.shared.app.ui.mainMenu.MenuItem
import com.thecircle.R

import common.android.utils.ui.FontCache

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class MenuItemPresenter(dataBindAdapter: PresenterAdapter<MenuItem>) : Presenter<MenuItem, MenuItemPresenter.ViewHolder>(dataBindAdapter) {
    override fun createViewHolder(layout: Int, parent: ViewGroup) = ViewHolder(layout, parent)

    override fun getLayout() = R.layout.row_menu_item

    override fun bindViewHolder(viewHolder: ViewHolder, item: MenuItem, position: Int) {
        viewHolder.title.text = item.localizedName

        // The handler captures the item and position at bind time and reads the listener again on
        // each click, so a listener that is cleared later is not called.
        if (presenterAdapter.onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener { v ->
                presenterAdapter.onItemClickListener?.onItemClick(item, v, position)
            }
        }
    }

    class ViewHolder(layout: Int, parent: ViewGroup) : BaseViewHolder(layout, parent) {
        @BindView(R.id.menuItemTitle)
        lateinit var title: TextView
        @BindView(R.id.menu_details_disclosure)
        lateinit var arrow: ImageView

        init {
            // This runs after the BaseViewHolder constructor; title and arrow are lateinit, so
            // they must already be bound here or the access throws.
            title.typeface = FontCache.AutoSelectedFontMedium.font
            // MULTIPLY multiplies the arrow image's colors by the primary color, which tints the
            // arrow while keeping its transparent parts.
            arrow.setColorFilter(ContextCompat.getColor(itemView.context, R.color.primary), PorterDuff.Mode.MULTIPLY)
        }
    }
}
