/*
 * Base for fragments that show a RecyclerView list from the expert_list layout, with
 * pull-to-refresh, a loading indicator and empty-state views bound by ButterKnife. Once the base
 * class has built the view, the indicator is tinted and the fragment registers itself as the
 * refresh listener. A swipe then reaches onRefresh, which hands off to the subclass's
 * fetchLatestData. setRefreshing lets callers show or hide the refresh spinner, and subclasses
 * also supply localize.
 */
package com.velmeren.shared.app.baseFragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.velmeren.shared.app.base.BaseListFragment
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.thecircle.R

import common.android.utils.ui.indicator.CustomSwipeRefreshLayout

abstract class ListFragment : BaseListFragment(), CustomSwipeRefreshLayout.OnRefreshListener {

    /**
     * The bound views are nullable, and the ones used in this class are only reached through ?. so
     * a null field is skipped instead of crashing.
     */
    @JvmField
    @BindView(R.id.header_image)
	var headerImage: ImageView? = null

    @JvmField
    @BindView(R.id.itemsList)
	var list: RecyclerView? = null

    @JvmField
    @BindView(R.id.preloader_view_main)
	var preloaderViewMain: LinearLayoutCompat? = null

    @JvmField
    @BindView(R.id.loadingIndicator)
	var loadingIndicator: ProgressBar? = null

    @JvmField
    @BindView(R.id.swipeRefreshLayout)
	var refreshLayout: CustomSwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.emptyRootLayout)
    var emptyInfo: View? = null

    @JvmField
    @BindView(R.id.emptyTitle)
	var emptyTitle: TextView? = null

    @JvmField
    @BindView(R.id.emptyText)
 	var emptyText: TextView? = null

    @JvmField
    @BindView(R.id.emptyTextButtonViewRv)
    var emptyTextButtonView: RelativeLayout? = null

    @JvmField
    @BindView(R.id.emptyTextButton)
    var emptyTextButton: Button? = null

	// BaseFragment declares getLayout() in Java, which Kotlin overrides as a function only.
	override fun getLayout(): Int = R.layout.expert_list

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		loadingIndicator?.let {
			ViewHelper.colorizeLoadingIndicator(it)
			it.isDrawingCacheEnabled = true
		}

		// From here on, each swipe gesture on the refresh layout calls onRefresh on this fragment.
		refreshLayout?.setOnRefreshListener(this)
	}

	override fun onDestroyView() {
		// Detaches rootView from its parent before the base teardown, but only when that parent is
		// a ViewGroup; any other parent is left as is.
		rootView?.parent?.let {
			(it as? ViewGroup)?.removeView(rootView)
		}
		super.onDestroyView()
	}

	/**
	 * Switches the top progress bar between indeterminate and determinate mode
	 */
	protected fun animateTopProgressBar(visibility: Boolean) {

		loadingIndicator?.let {
			// true selects indeterminate mode and false determinate; the indicator's visibility
			// itself is not changed.
			it.isIndeterminate = visibility
		}
	}

	/**
	 * Each swipe reaches the subclass only through this call, with nothing in between.
	 */
	override fun onRefresh() { fetchLatestData() }

	/**
	 * Does nothing when refreshLayout is null.
	 */
	fun setRefreshing(loading: Boolean) { refreshLayout?.let { it.isRefreshing = loading } }

	/**
	 * Method implementation should be localize strings
	 */
	abstract override fun localize()

	/**
	 * Method implementation should load the latest data
	 */
	abstract fun fetchLatestData()
}
