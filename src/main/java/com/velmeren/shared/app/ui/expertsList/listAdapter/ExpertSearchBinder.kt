/*
 * Binds one expert search row. It claims only ExpertSearchAdapterItem instances and wraps the row
 * in a plain view holder. Each bind sets the name font, then the circular photo or a cleared
 * image, then the display name, and finally a card click that passes the row's expert to
 * itemClicked.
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
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.thecircle.R
import common.android.utils.ui.loadCircularImage
import kotlinx.android.synthetic.main.row_detail_search.view.*

class ExpertSearchBinder constructor(val itemClicked: (item: ContentItemForList) -> Unit) : AdapterBinder<ExpertSearchAdapterItem, ExpertSearchBinder.ExpertSearchViewHolder>() {
    override fun createHolder(container: ViewGroup): ExpertSearchViewHolder {
        return ExpertSearchViewHolder(view(container))
    }

    // This is a type check only, so any other AdapterItem, including the title item, yields false.
    override fun shouldIProcess(item: AdapterItem): Boolean {
        return item is ExpertSearchAdapterItem
    }

    override fun layout(context: Context): Int {
        return R.layout.row_detail_search
    }

    override fun bindItem(item: ExpertSearchAdapterItem, holder: ExpertSearchViewHolder) {
        val root = holder.itemView

//      ---- SET FONTS ----
        setFonts(root)

//      ---- SET IMAGE ----
        if (item.expert.photo != null) {
            root.expertImage.loadCircularImage(root.context, item.expert.photo!!, item.expert.facePosition)
        } else {
            // A recycled holder keeps its old drawable, so without this line a row for an expert
            // with no photo would show the previous expert's image.
            root.expertImage.setImageDrawable(null)
        }

//      ---- SET TEXTS ----
        root.expertName.text = item.expert.displayName

//      ---- ON CLICK ----
        root.expertCardView.setOnClickListener {
            // The listener is replaced on every bind, so a recycled card reports the expert bound
            // last rather than the one it first showed.
            itemClicked.invoke(item.expert)
        }
    }

    /**
     * Applies the row font to the expert name.
     *
     * @param view          row [View] holding the expert name
     */
    private fun setFonts(view: View) {
        view.expertName.setFont(FontType.REGULAR_AUTO.font)
    }

    class ExpertSearchViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
