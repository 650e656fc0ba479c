/*
 * Presenter that shows a placeholder row for review content. It inflates row_empty_view into a
 * bare ViewHolder and binds no data, so every item renders the same static layout.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ReviewContent
import com.thecircle.R

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ExpertEmptyPresenter(presenterAdapter: PresenterAdapter<ReviewContent>) : net.kibotu.android.recyclerviewpresenter.Presenter<ReviewContent, ExpertEmptyPresenter.ViewHolder>(presenterAdapter) {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun getLayout(): Int =
        R.layout.row_empty_view

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ExpertEmptyPresenter.ViewHolder {
        // Passing the parent with attachToRoot false resolves layout params against it and leaves
        // attaching the row to the RecyclerView.
        val v = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false)
        return ExpertEmptyPresenter.ViewHolder(v)
    }

    override fun bindViewHolder(viewHolder: ExpertEmptyPresenter.ViewHolder, reviewContent: ReviewContent, position: Int) {
    }
}
