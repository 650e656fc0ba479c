/*
 * Contract for reacting to an action button tap, given the tapped view, the expert entry and the
 * chosen action.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter.actions

import android.view.View

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails

interface ActionButtonClick {
    fun reactOnButtonClick(view: View, expertDetails: ContentItemForDetails, actionType: ActionTypes)
}
