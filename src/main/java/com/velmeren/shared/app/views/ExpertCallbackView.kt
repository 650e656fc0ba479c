/*
 * Declares the callbacks a screen implements for expert callback timeslots. They cover toggling
 * the button and loading indicator, showing fetched, created, edited or deleted timeslots, and
 * reporting fetch, create, delete or general errors.
 */
package com.velmeren.shared.app.views

import com.velmeren.shared.app.model.call.ConnectionQueueResponse
import com.velmeren.shared.app.model.call.CreateCallbackResponse
import com.velmeren.shared.app.model.call.DeleteCallbackResponse

interface ExpertCallbackView {
    fun enableButton(enable: Boolean)
    fun showLoadingIndicator(show: Boolean)
    fun showFetchedTimeslots(dataResponse: ConnectionQueueResponse)
    /**
     * Both responses default to null, so a caller passes only the one that applies.
     */
    fun showTimeslotsCreatedOrEdited(createResponse: CreateCallbackResponse? = null, editResponse: CreateCallbackResponse? = null)
    fun showTimeslotsDeleted(deletedResponse: DeleteCallbackResponse)
    fun onFetchCallbackListFailedToLoad(error: Exception)
    fun onCreateFailed(error: Exception)
    fun onErrorGeneral(throwable: Throwable)
    fun onDeleteFailed(error: Exception)
}
