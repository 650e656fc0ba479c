/*
 * Shows the expert action buttons in a fragment, inflating the same row_actions layout that the
 * list presenter uses. After the view exists, a caller runs initActionElements. That method has
 * ExpertDetailsActionsViewHelper fill the promotion area and four items, sets their fonts, and
 * then wires each item's button to the callback. Items one to four send CALL, TIMED, MAIL and
 * CHAT.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter.actions

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.baseFragments.BaseFragment

import de.belrozo.app.R

class ActionButtonsFragment: BaseFragment() {

    override fun getLayout(): Int = com.thecircle.R.layout.row_actions

    override fun localize() {}

    /**
     * Call only after the fragment view is created. Every lookup uses view!!, which throws while
     * view is null. showPromotion goes straight to fillViews.
     */
    fun initActionElements(expertDetails: ContentItemForDetails,
                           actionButtonClick: ActionButtonClick,
        showPromotion: Boolean) {
        ExpertDetailsActionsViewHelper.fillViews(expertDetails,
            this.view!!.findViewById(R.id.promotionText),
            this.view!!.findViewById(R.id.promotionLayout),
            this.view!!.findViewById(R.id.rowActionsItem1),
            this.view!!.findViewById(R.id.rowActionsItem2),
            this.view!!.findViewById(R.id.rowActionsItem3),
            this.view!!.findViewById(R.id.rowActionsItem4), showPromotion)

        // Fonts are applied on every call here, while the presenter applies them once per view
        // holder.
        ExpertDetailsActionsViewHelper.setFonts(
            this.view!!.findViewById(R.id.promotionText),
            listOf<View>(this.view!!.findViewById(R.id.rowActionsItem1),
                this.view!!.findViewById(R.id.rowActionsItem2),
                this.view!!.findViewById(R.id.rowActionsItem3),
                this.view!!.findViewById(R.id.rowActionsItem4)))

        // Each item holds its own rowActionsButton, so the lookup goes through the item first. The
        // listener keeps the expertDetails passed to this call.
        this.view!!.findViewById<View>(R.id.rowActionsItem1).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.CALL)
            }

        this.view!!.findViewById<View>(R.id.rowActionsItem2).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.TIMED)
            }

        this.view!!.findViewById<View>(R.id.rowActionsItem3).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.MAIL)
            }

        this.view!!.findViewById<View>(R.id.rowActionsItem4).findViewById<AppCompatImageView>(R.id.rowActionsButton)
            .setOnClickListener { view: View ->
                actionButtonClick.reactOnButtonClick(view, expertDetails, ActionTypes.CHAT)
            }
    }
}
