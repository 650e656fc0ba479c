/*
 * Shows a swipeable sequence of introduction pages in a ViewPager2, then leaves for the injected
 * onboarding fragment. onCreate injects dependencies and hands the view model to the base
 * fragment. onViewCreated subscribes to the view model's page state and then asks it to generate
 * the pages. Loading, ErrorState and Success drive the progress bar, an error dialog, or the pager
 * setup. The pager's item taps and the close and back buttons either step the current page or
 * leave through goToNextPage, and the toolbar stays hidden until onDestroy.
 */
package com.velmeren.shared.app.ui.introduction

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.viewPagerAnimators.ZoomOutPageTransformerVp2
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.bestmatch.questions.adapter.IntroductionVpAdapter
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment
import com.common.android.utils.logging.Logger
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import common.android.utils.localization.Localise
import de.belrozo.app.R
import javax.inject.Inject

class IntroductionFragment : BaseFragment() {

    /**
     * Filled by the inject call in onCreate, so it cannot be read before onCreate has run.
     */
    @Inject
    lateinit var introductionViewModel: IntroductionViewModel

    @Inject
    lateinit var localise: Localise

    /**
     * The fragment instance that goToNextPage passes to changeFragment when the user finishes or
     * closes the introduction.
     */
    @Inject
    lateinit var onBoardingFragment: OnBoardingFragment

    /**
     * Used only as the tag for the debug log in the pager's tap callback.
     */
    private val TAG = IntroductionFragment::class.java.simpleName

    /**
     * Assigned only when a Success state arrives; the tap callback reads its itemCount, and that
     * callback can only run after this adapter is assigned and attached.
     */
    private lateinit var viewPagerAdapter: IntroductionVpAdapter

    override fun getLayout(): Int {
        return com.thecircle.R.layout.fragment_bestmatch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: setBaseViewModel reads the lateinit view model, which would
        // throw if it were still uninitialised.
        getComponent(ApplicationComponent::class.java).inject(this)
        setBaseViewModel(introductionViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeLiveData()
        // The Success state this sets reaches the observer registered on the line above.
        introductionViewModel.generatePages(localise)
        showToolbar(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Toolbar hidden in onViewCreated is shown again here, in onDestroy rather than
        // onDestroyView.
        showToolbar(true)
    }

    private fun subscribeLiveData() {
        // Tied to viewLifecycleOwner, so the requireView calls inside only run while the
        // fragment's view exists.
        introductionViewModel.introductionPagesLiveData.observe(
            viewLifecycleOwner,
            Observer { state: State<List<IntroductionPageModel>> ->
                when (state) {
                    is Loading -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                    }

                    is ErrorState -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                        // On error the throwable goes to toCrashlyticsAndLogout first, and then an
                        // error dialog is shown.
                        Extensions.toCrashlyticsAndLogout(state.throwable)
                        // If the throwable has no message, the throwable's own toString() text is
                        // shown instead.
                        Extensions.createErrorDialog(requireContext(), state.throwable.message ?: state.throwable.toString())
                    }

                    is Success -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                        initRecyclerView(state.data)
                    }
                }
            })
    }

    /**
     * Sets up the pager transformer, adapter and dot indicator, plus the close and back buttons,
     * from the given pages; the ordering of pages in the list is the swipe order.
     */
    private fun initRecyclerView(pages: List<IntroductionPageModel>) {
        requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager)
            .setPageTransformer(ZoomOutPageTransformerVp2())
        viewPagerAdapter =
            IntroductionVpAdapter(requireContext(), pages) { item: IntroductionPageModel, position: Int ->
                Logger.d(TAG, "Pressed - Item: $item, position: $position")
                // With three pages itemCount is 3, so a tap on page index 2 leaves via
                // goToNextPage, while a tap on index 0 or 1 animates to index 1 or 2.
                if (requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager).currentItem == viewPagerAdapter.itemCount - 1) {
                    goToNextPage()
                } else {
                    requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager)
                        .setCurrentItem(
                            requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager).currentItem + 1,
                            true
                        )
                }
            }

        requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager).adapter = viewPagerAdapter

        requireView().findViewById<DotsIndicator>(R.id.bestmatchViewPagerIndicator).setViewPager2(
            requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager)
        )

        // Close leaves the introduction from any page, without stepping through the remaining
        // ones.
        requireView().findViewById<AppCompatImageButton>(R.id.bestmatchCloseButton)
            .setOnClickListener {
                goToNextPage()
            }
        // onPageSelected hides this button at position 0, so it is only shown where stepping back
        // lands on an existing page.
        requireView().findViewById<AppCompatImageButton>(R.id.bestmatchBackButton).setOnClickListener {
            requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager).setCurrentItem(
                requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager).currentItem - 1,
                true
            )
        }

        requireView().findViewById<ViewPager2>(R.id.bestmatchViewPager)
            .registerOnPageChangeCallback(viewPager2PageChangeCallback)
    }

    /**
     * Position 0 sets the back button to INVISIBLE, which keeps its layout space; every other
     * position makes it VISIBLE. requireView is only called when a page is selected, not when this
     * property is created.
     */
    val viewPager2PageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != 0) {
                    requireView().findViewById<AppCompatImageButton>(R.id.bestmatchBackButton).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatImageButton>(R.id.bestmatchBackButton).visibility =
                        View.INVISIBLE
                }
            }
        }

    /**
     * Shared by the tap on the last page and by the close button.
     */
    private fun goToNextPage() {
        changeFragment(requireActivity(), onBoardingFragment)
    }

    /**
     * Left empty; page texts already arrive localised from generatePages.
     */
    override fun localize() {}
}
