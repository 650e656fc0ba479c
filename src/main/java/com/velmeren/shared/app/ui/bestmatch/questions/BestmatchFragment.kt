/*
 * Shows category questions one page at a time in a pager, then passes the answered pages on and
 * switches to a result fragment. onCreate injects dependencies and points the base view model at
 * the best-match view model. onViewCreated subscribes to the categories state and then requests
 * categories. A Success state stores the pages and builds the pager, its indicator and the
 * buttons. The adapter's click callback either moves to the next page or finishes. The page-change
 * callback shows or hides the back button.
 */
package com.velmeren.shared.app.ui.bestmatch.questions

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.velmeren.shared.app.base.BottomBarTabs
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SharedViewModel
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.createErrorDialog
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.base.viewPagerAnimators.ZoomOutPageTransformerVp2
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.ui.bestmatch.BestmatchBaseFragment
import com.velmeren.shared.app.ui.bestmatch.BestmatchModel
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel
import com.velmeren.shared.app.ui.bestmatch.questions.adapter.BestmatchVpAdapter
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.common.android.utils.logging.Logger

import kotlinx.android.synthetic.main.fragment_bestmatch.*

class BestmatchFragment : BestmatchBaseFragment() {

	private val TAG = BestmatchFragment::class.java.simpleName
	private var pages: List<BestmatchModel> = emptyList()

	private lateinit var viewPagerAdapter: BestmatchVpAdapter

	lateinit var bestmatchResultFragment: BestmatchResultFragment

	lateinit var bestmatchViewModel: BestmatchViewModel

	override fun getLayout(): Int
		= com.thecircle.R.layout.fragment_bestmatch

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		getComponent(ApplicationComponent::class.java).inject(this)
		// Must follow the inject call, because reading the lateinit view model before injection
		// throws.
		baseViewModel = bestmatchViewModel
		bestmatchViewModel.projectType = DebugMenu.projectType("circle")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observing with the view's lifecycle owner stops updates once this view is destroyed.
		subscribeLiveData()
		bestmatchViewModel.requireCategories()
	}

	override fun localize() {}

	private fun subscribeLiveData() {
		bestmatchViewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer { state ->
			when (state) {
				is Loading -> progressBar.visibility = View.VISIBLE
				is ErrorState -> {
					progressBar.visibility = View.GONE

					state.throwable.toCrashlyticsAndLogout()

					// Uses the throwable's toString when it has no message.
					requireContext().createErrorDialog(state.throwable.message ?: state.throwable.toString())
				}
				is Success -> {
					progressBar.visibility = View.GONE

					// Each Success replaces the pages and rebuilds the pager setup.
					pages = state.data

					initRecyclerView()
				}
			}
		})
	}

	private fun initRecyclerView() {
		bestmatchViewPager.setPageTransformer(ZoomOutPageTransformerVp2())

		// Advances to the next question, or opens the result after the last one
		viewPagerAdapter = BestmatchVpAdapter(requireContext(), pages) { item, position ->
			Logger.d(TAG, "Pressed - Item: $item, position: $position")

			// For example, with 5 pages, item 4 is the last and finishes the flow, while item 2
			// moves on to 3.
			if (bestmatchViewPager.currentItem == viewPagerAdapter.itemCount - 1) {
				requireActivity().let {
					val sharedViewModel =
						ViewModelProvider(it).get(SharedViewModel::class.java)

					// The activity-scoped view model shares the pages with other components of the
					// same activity.
					sharedViewModel.addBestmatchModel(pages)
				}

				changeFragment(
					requireActivity(),
					bestmatchResultFragment
				)

			} else {
				bestmatchViewPager.setCurrentItem(
					bestmatchViewPager.currentItem + 1,
					true
				)
			}
		}
		bestmatchViewPager.adapter = viewPagerAdapter

		bestmatchViewPagerIndicator.setViewPager2(bestmatchViewPager)

		bestmatchCloseButton.setOnClickListener {
			selectBottomTab(BottomBarTabs.EXPERT_LIST)
		}

		bestmatchBackButton.setOnClickListener {
			// ViewPager2 clamps the index, so pressing this on page 0 stays at 0.
			bestmatchViewPager.setCurrentItem(bestmatchViewPager.currentItem - 1, true)
		}

		bestmatchViewPager.registerOnPageChangeCallback(
			viewPager2PageChangeCallback
		)
	}

	private val viewPager2PageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

		override fun onPageSelected(position: Int) {
			super.onPageSelected(position)

			// INVISIBLE rather than GONE keeps the button's layout space, so nearby views don't
			// shift.
			if (position != 0) {
				bestmatchBackButton.visibility = View.VISIBLE
			} else {
				bestmatchBackButton.visibility = View.INVISIBLE
			}
		}
	}
}
