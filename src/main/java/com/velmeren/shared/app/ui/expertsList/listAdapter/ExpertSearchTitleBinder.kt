/*
 * Binds a title row that claims only ExpertSearchTitleAdapterItem instances. Each bind writes one
 * localized header string and then applies its font, so the row looks the same whatever expert the
 * item wraps.
 */
package com.velmeren.shared.app.ui.expertsList.listAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.adapter.AdapterBinder
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.base.setFont
import com.thecircle.R
import common.android.utils.localization.Localization
import kotlinx.android.synthetic.main.row_detail_search_title.view.*

class ExpertSearchTitleBinder constructor(val itemClicked: (item: String) -> Unit) : AdapterBinder<ExpertSearchTitleAdapterItem, ExpertSearchTitleBinder.ExpertSearchViewHolder>() {
    override fun createHolder(container: ViewGroup): ExpertSearchViewHolder {
        return ExpertSearchViewHolder(view(container))
    }

    // Only the title item type returns true; an ExpertSearchAdapterItem yields false here.
    override fun shouldIProcess(item: AdapterItem): Boolean {
        return item is ExpertSearchTitleAdapterItem
    }

    override fun layout(context: Context): Int {
        return R.layout.row_detail_search_title
    }

    override fun bindItem(item: ExpertSearchTitleAdapterItem, holder: ExpertSearchViewHolder) {
        // The header text comes from a string resource rather than from item.expert, so every
        // title item shows the same text.
        val root = holder.itemView

//      ---- SET TEXTS ----
        root.suggestionTitle.text = Localization.getString(R.string.expert_list_gratis_header)

//      ---- SET FONTS ----
        setFonts(root)
    }


    /**
     * Applies the title font to the suggestion title.
     *
     * @param view          row [View] holding the suggestion title
     */
    private fun setFonts(view: View) {
        view.suggestionTitle.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
    }

    class ExpertSearchViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
