/*
 * Renders the expert actions row as a recycler list item and turns button taps into the adapter's
 * item click. Taps go from a bound listener into the single actionButtonClick object. That object
 * saves the action name through the helper, then notifies onItemClickListener with the entry, the
 * view and mPosition. Every row shares that one object, so each listener first writes its own
 * bound position into mPosition, which the callback then reads.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails

import de.belrozo.app.R

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder
import net.kibotu.android.recyclerviewpresenter.Presenter
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

class ExpertProfileActionsPresenter(presenterAdapter: PresenterAdapter<ContentItemForDetails>) :
    Presenter<ContentItemForDetails, ExpertProfileActionsPresenter.ViewHolder>(presenterAdapter) {
    
    /**
     * Position of the row last tapped. The click listeners write it just before the shared
     * callback reads it, and it stays zero until the first tap.
     */
    private var mPosition: Int = 0

    private val actionButtonClick: ActionButtonClick = object : ActionButtonClick {
        override fun reactOnButtonClick(
             view: View, expertDetails: ContentItemForDetails,
             actionType: ActionTypes
        ) {
            // Passes the enum name, e.g. "CALL" rather than the productType "call". The value is
            // saved before the item click listener runs; with no listener set, only this save
            // happens.
            ExpertDetailsActionsViewHelper.setActionButtonIntentVal(view.context, actionType.name)
            presenterAdapter.onItemClickListener?.onItemClick(expertDetails, view, mPosition)
        }
    }

    override fun createViewHolder(position: Int, viewGroup: ViewGroup): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getLayout(): Int =
        com.thecircle.R.layout.row_actions

    /**
     * Rebinding replaces all four listeners, so a tap reports the entry and position from the
     * latest bind. Promotion is always shown in this list row.
     */
    override fun bindViewHolder(
        viewHolder: ExpertProfileActionsPresenter.ViewHolder,
        expertDetails: ContentItemForDetails, position: Int) {
        ExpertDetailsActionsViewHelper.fillViews(expertDetails,
            viewHolder.itemView.findViewById(R.id.promotionText),
            viewHolder.itemView.findViewById(R.id.promotionLayout),
            viewHolder.itemView.findViewById(R.id.rowActionsItem1),
            viewHolder.itemView.findViewById(R.id.rowActionsItem2),
            viewHolder.itemView.findViewById(R.id.rowActionsItem3),
            viewHolder.itemView.findViewById(R.id.rowActionsItem4),
            true)
        viewHolder.itemView.findViewById<View>(R.id.rowActionsItem1).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                mPosition = position
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.CALL)
            }

        viewHolder.itemView.findViewById<View>(R.id.rowActionsItem2).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                mPosition = position
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.TIMED)
            }

        viewHolder.itemView.findViewById<View>(R.id.rowActionsItem3).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                mPosition = position
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.MAIL)
            }

        viewHolder.itemView.findViewById<View>(R.id.rowActionsItem4).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                mPosition = position
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.CHAT)
            }
    }

    /**
     * Fonts are set once, when the holder is created, not on each bind.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        init {
            ExpertDetailsActionsViewHelper.setFonts(itemView.findViewById(R.id.promotionText),
                listOf<View>(itemView.findViewById(R.id.rowActionsItem1),
                    itemView.findViewById(R.id.rowActionsItem2),
                    itemView.findViewById(R.id.rowActionsItem3),
                    itemView.findViewById(R.id.rowActionsItem4)))
        }
    }
}
