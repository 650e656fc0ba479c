/*
 * Loads filter categories through VelmerenApiRepo, which calls back into this presenter, and
 * forwards loading, success and failure to an optional ExpertListFilterView. setView must run
 * first, because it creates the subscription container that loadFilters registers into and that
 * onDestroy unsubscribes.
 */
package com.velmeren.shared.app.presenters

import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.views.ExpertListFilterView

import rx.subscriptions.CompositeSubscription

class ExpertListFilterPresenter(
    private val mVelmerenApiRepo: VelmerenApiRepo
): Presenter, VelmerenApiRepo.Callback<FilterCategory> {

    private var mView: ExpertListFilterView? = null
    private var mSubscriptions: CompositeSubscription? = null

    fun setView(view: ExpertListFilterView?) {
        mView = view
        mSubscriptions = CompositeSubscription()
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        mView = null
        mSubscriptions?.unsubscribe()
    }

    fun loadFilters() {
        onFilterLoadStart()

        // If the repo returns null, nothing is registered. If setView has not run yet, the
        // subscription is not tracked.
        mVelmerenApiRepo.getFilterCategories(this)?.let { mSubscriptions?.add(it) }
    }

    /**
     * A null category is dropped without notifying the view.
     */
    override fun onSuccess(filterCategory: FilterCategory?) {
        filterCategory?.let {
            mView?.onFiltersLoadSuccess(it)
        }
    }

    override fun onError(error: Exception) {
        mView?.onFiltersLoadFailed(error)
    }

    private fun onFilterLoadStart() {
        mView?.onFilterLoading()
    }
}
