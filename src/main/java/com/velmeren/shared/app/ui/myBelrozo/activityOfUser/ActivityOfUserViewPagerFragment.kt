/*
 * Shows the user's activity as swipeable tabs in a ViewPager2 with a matching tab strip.
 * setArguments stores the title that getTitle returns. onCreate injects activityViewModel and
 * registers it as the base view model. Once the view exists, initViewPager builds the pager
 * adapter from the view model's tab list, links the tab strip to the pager, and sets a depth page
 * transformer. Item clicks from the pages either open an expert callback screen on the back stack
 * or pop back and switch to the expert list tab.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2

import com.velmeren.shared.app.base.BottomBarTabs
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.base.viewPagerAnimators.DepthPageTransformerVp2
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.presenters.MyVelmerenViewModel
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment
import com.google.android.material.tabs.TabLayoutMediator

import de.belrozo.app.R

class ActivityOfUserViewPagerFragment : BaseFragment() {

    /**
     * Set by injection in onCreate, so nothing may read it before that call has run.
     */
    internal lateinit var activityViewModel: ActivityOfUserViewModel
    private lateinit var adapter: ActivityOfUserAdapter
    /**
     * Only assigned when setArguments receives a TITLE string; if it never does, getTitle reads an
     * uninitialized lateinit and throws.
     */
    private lateinit var title: String


    override fun getLayout(): Int = com.thecircle.R.layout.user_activity_view_pager_fragment

    override fun localize() = Unit

    override fun getTitle(): String = title

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.getString(MyVelmerenViewModel.TITLE)?.let { title = it }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, which passes activityViewModel to
        // setBaseViewModel.
        getComponent(ApplicationComponent::class.java).inject(this)
        setBaseViewModel(activityViewModel)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDetach() {
        super.onDetach()

    }

    private fun initViewPager() {
        // The flag from DebugMenu.isViversum() decides which tab set the view model returns, and
        // the same flag is passed again when tab titles are resolved below.
        val tabs = activityViewModel.tabs(DebugMenu.isViversum())
        adapter = ActivityOfUserAdapter(this, tabs) {
            // A ContentItemForDetails opens the callback screen for that item, and any other
            // clicked value leaves this screen for the expert list.
            if (it is ContentItemForDetails) {
                val callback: GeneralBaseExpertCallFragment = ExpertCallbackFragment()
                val args = Bundle()
                args.putParcelable("ContentItemForList", it)
                // The listing number travels as a string next to the parcelable item under its own
                // key.
                args.putString("LISTING_NO", it.listingNo.toString())
                callback.arguments = args
                changeFragmentByAddingToBackstack(lifecycleActivity, callback)
            } else {
                popupBackStack()
                selectBottomTab(BottomBarTabs.EXPERT_LIST)
            }
        }
        // The adapter must be on the pager before attach() runs, because TabLayoutMediator throws
        // if the pager has no adapter.
        requireView().findViewById<ViewPager2>(R.id.activityViewPager).adapter = adapter
        TabLayoutMediator(requireView().findViewById<ActivityOfUserTabLayout>(R.id.activityViewPagerTabs), requireView().findViewById<ViewPager2>(
                R.id.activityViewPager)) { tab, position ->
            tab.text = Extensions.localization(this, activityViewModel.tabs(DebugMenu.isViversum())[position].titleResource)
            // Tab labels are TextView children of the tab view, so every child is scanned and only
            // TextViews get the medium font.
            for (j in 0 until tab.view.childCount) {
                val tabViewChild: View = tab.view[j]
                if (tabViewChild is TextView) {
                    ViewExtensions.setFont(tabViewChild, FontType.MEDIUM_AUTO_SPECIAL.font)
                }
            }
        }.attach()
        requireView().findViewById<ViewPager2>(R.id.activityViewPager).setPageTransformer(DepthPageTransformerVp2())

    }
}
