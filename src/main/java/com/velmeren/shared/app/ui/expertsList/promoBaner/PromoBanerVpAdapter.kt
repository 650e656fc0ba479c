/*
 * Adapter for the banner pager. Each item in the fixed list becomes one page that shows a title, a
 * description and an image in set fonts. Clicks on a page's root view go to the caller's listener,
 * together with that page's model and index. The page count is the list size.
 */
package com.velmeren.shared.app.ui.expertsList.promoBaner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.common.android.utils.logging.Logger
import com.thecircle.R
import kotlinx.android.synthetic.main.item_promo_baner_vp.view.*

class PromoBanerVpAdapter(
    private val data: List<PromoBanerModel>,
    private val clickListener: (View, PromoBanerModel, Int) -> Boolean

) : RecyclerView.Adapter<PromoBanerVpAdapter.ViewHolder>() {

    private val TAG = PromoBanerVpAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Inflated with the parent for layout params but not attached; the pager attaches it.
        val itemHolder = layoutInflater
            .inflate(R.layout.item_promo_baner_vp, parent, false)
        return ViewHolder(
            itemHolder
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = data[position]

        val root = holder.itemView

        root.apply {
            // Fonts are set again on every bind because recycled holders may be reused for any
            // position.
            setFonts(this)

            root.promoBanerItemTitle?.text = dataModel.title
            root.promoBanerItemDescription?.text = dataModel.description
            // The model's image field is passed as a drawable resource id.
            root.promoBanerItemImage?.setImageResource(dataModel.image)

            // A new listener replaces the previous one on each bind, so a recycled view never
            // keeps the callback from an earlier position.
            root.promoBanerItemRoot?.setOnClickListener {
                Logger.d(TAG, "Click on: $it")

                // The index is captured at bind time. With the presenter's single-item list, it is
                // always 0. The listener's Boolean result is discarded.
                clickListener.invoke(it, data[position], position)

            }
        }
    }

    private fun setFonts(view: View) {
        view.promoBanerItemTitle.setFont(FontType.MEDIUM_AUTO.font)
        view.promoBanerItemDescription.setFont(FontType.REGULAR_AUTO.font)
    }

    // One page per model. The presenter's single-item list therefore gives a pager with exactly
    // one page.
    override fun getItemCount() = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
