/*
 * Finishes ending a chat once the account transactions return: on success or on error it clears
 * the presenter's disposables, hides the progress bar and calls handleChatEnded with a timer
 * multiplied by 60.
 */
package com.velmeren.shared.app.ui.chat

import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.common.android.utils.logging.Logger

class EndChatAccountCallback(private val outer: EndChatAction): VelmerenApiRepo.Callback<Account> {
    override fun onSuccess(resp: Account?) {
        Logger.e(outer.presenter.mTAG, "getAccountTransactions - DONE!")

        outer.presenter.mDisposables.clear()
        // Time Logic for closing the chat
        var timer = 1L

        // With the last billing data, the timer is the last duration in the first cost group;
        // otherwise it is timeToShow / 1000 if given, else it stays 1.
        if (outer.presenter.isLastBillingDataOfTheChat(resp, outer.presenter.mLastSuccessfulyReceivedMessage, outer.presenter.mChatExpertMutationResponse)) {
            timer = resp!!.costs[0]!!.cost.last().durationMin!!.toLong()
        } else if (outer.timeToShow != null) {
            timer = outer.timeToShow / 1000
        }

        // Caps the timer at timeToShow / 1000, or at 1 without it; e.g. timeToShow 300000 keeps a
        // duration of 12, so 720 goes below, but cuts 400 to 300.
        if (timer > (if (outer.timeToShow != null) outer.timeToShow /1000 else 1)) {
            timer = if (outer.timeToShow != null) outer.timeToShow /1000 else 1
        }
        outer.presenter.mView.showProgressBar(false)
        outer.presenter.mView.handleChatEnded(timer * 60, outer.isChatClosedByInactivity, outer.message)
    }

    override fun onError(networkError: Exception) {
        // We have an error, hide the progress, log it and end the chat with the default time
        outer.presenter.mView.showProgressBar(false)
        Logger.e(outer.presenter.mTAG, "ERROR due to getAccountTransactions(). Msg: ${networkError.message}")
        outer.presenter.mDisposables.clear()
        val timer = if (outer.timeToShow != null) outer.timeToShow / 1000 else 1L
        outer.presenter.mView.handleChatEnded(timer * 60, outer.isChatClosedByInactivity, outer.message)
    }
}
