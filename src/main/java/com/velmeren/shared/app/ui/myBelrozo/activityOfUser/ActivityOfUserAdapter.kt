/*
 * Gives a ViewPager2 one list fragment per tab. Each fragment gets its tab and a localized title
 * through a Bundle. Its clicks are passed on to the adapter's optional listener.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velmeren.shared.app.base.localizationStr
import com.thecircle.R

class ActivityOfUserAdapter(
    private val fragment: Fragment, private val tabs: Array<ActivityOfUserTabsEnum>,
    private val clickListener: ((Any?) -> Unit)? = null
) :
    FragmentStateAdapter(fragment) {


    companion object {
        const val TAB = "TAB"
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        return ActivityOfUserListFragment.newInstance(Bundle().apply {
            // The title is null when the host fragment is not attached to a context.
            putString("title", fragment.context?.localizationStr(R.string.profile_activity_subtitle))
            putParcelable(TAB,tabs[position])
        }).apply {
            // The fragment's listener wraps the adapter's, so clicks do nothing when the adapter
            // has no listener.
            clickListener = {
                this@ActivityOfUserAdapter.clickListener?.invoke(it)
            }
        }
    }
}
