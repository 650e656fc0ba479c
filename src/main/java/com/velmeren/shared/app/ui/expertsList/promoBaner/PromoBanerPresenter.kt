/*
 * Shows one promo banner model per row by putting it into a view pager inside that row.
 * createViewHolder inflates the layout that getLayout names. bindViewHolder then wraps the bound
 * model in a one-item list and gives the pager a new PromoBanerVpAdapter for it. The click
 * callback passed to that adapter only logs.
 */
package com.velmeren.shared.app.ui.expertsList.promoBaner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.common.android.utils.logging.Logger
import com.thecircle.R
import kotlinx.android.synthetic.main.row_promo_baner_experts.view.*
import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class PromoBanerPresenter(presenterAdapter: PresenterAdapter<PromoBanerModel>) : Presenter<PromoBanerModel, PromoBanerPresenter.ViewHolder>(presenterAdapter) {

    private val TAG = PromoBanerPresenter::class.java.simpleName

    init {
        // Injection runs in the constructor, so it is done before the adapter can ask for any view
        // holder.
        VelmerenApplication.applicationComponent.inject(this)
    }

    private lateinit var pages: List<PromoBanerModel>

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        val root = inflater.inflate(layout, viewGroup, false)
        return ViewHolder(root)
    }

    override fun bindViewHolder(vh: ViewHolder, model: PromoBanerModel, position: Int) {
        val root = vh.itemView

        val promoBanerViewPager = root.promoBanerViewPager
        // The list is replaced on every bind, so it only holds the most recently bound model.
        // Reading the lateinit value before the first bind throws.
        pages = listOf(model)
        // The callback returns true, but the adapter ignores the result, so the value has no
        // effect.
        val adapter = PromoBanerVpAdapter(pages) { item, clickedPosition, _ ->
            Logger.d(TAG, "Pressed - Item: $item, position: $clickedPosition")
            true
        }
        promoBanerViewPager.adapter = adapter
    }

    override fun getLayout(): Int =
        R.layout.row_promo_baner_experts

    class ViewHolder(view: View) : BaseViewHolder(view)
}
