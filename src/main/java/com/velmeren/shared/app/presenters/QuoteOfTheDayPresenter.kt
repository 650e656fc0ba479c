/*
 * Passes quote-of-the-day requests from a view to VelmerenHoroscopeApiRepo, with itself as the
 * callback, and forwards the result or error to the view. setView must run first because it
 * creates the subscription set. onDestroy clears the view and unsubscribes, so later callbacks
 * reach no view.
 */
package com.velmeren.shared.app.presenters

import com.velmeren.shared.app.model.QuoteOfTheDay
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo
import com.velmeren.shared.app.views.QuoteOfTheDayView

import rx.subscriptions.CompositeSubscription

class QuoteOfTheDayPresenter(private val mVelmerenHoroscopeApiRepo: VelmerenHoroscopeApiRepo) : Presenter,
    VelmerenApiRepo.Callback<QuoteOfTheDay> {
    private var mSubscriptions: CompositeSubscription? = null
    private var mView: QuoteOfTheDayView? = null

    fun setView(view: QuoteOfTheDayView?) {
        mView = view
        mSubscriptions = CompositeSubscription()
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        mView = null
        mSubscriptions?.unsubscribe()
    }

    /**
     * Yields null and starts no request if setView has not yet created mSubscriptions.
     */
    fun loadQuoteOfTheDay(dateShift: Int) = mSubscriptions?.run {
        add(mVelmerenHoroscopeApiRepo.getQuoteOfTheDay(dateShift, this@QuoteOfTheDayPresenter))
    }

    override fun onSuccess(quoteOfTheDay: QuoteOfTheDay?) {
        mView?.onQuoteLoadSuccess(quoteOfTheDay)
    }

    override fun onError(error: Exception) {
        mView?.onQuoteLoadFailed(error)
    }
}
