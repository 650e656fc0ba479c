/*
 * Pager adapter that builds each page fragment from a FragmentPagerItems list and keeps weak
 * references to the fragments currently instantiated, so callers can look them up by position.
 * instantiateItem records a fragment, destroyItem removes it, and getPage reads it. getPage
 * returns null once the page is destroyed or its fragment is collected. Only the current fragment
 * is resumed, and saved state drops the per-page fragment states.
 */
package com.velmeren.shared.app.ui.expertDetails

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import java.lang.ref.WeakReference

class FragmentDetailsPagerAdapter constructor(
        fm: FragmentManager,
        val pages: FragmentPagerItems
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fm: FragmentManager = fm

    /**
     * Weak references let fragments be freed without this map keeping them alive.
     */
    private var holder: SparseArrayCompat<WeakReference<Fragment>> = SparseArrayCompat(pages.size)

    override fun getCount(): Int {
        return pages.size
    }


    override fun getItem(position: Int): Fragment {

        // The base class calls this only when no fragment exists yet for the position.
        return getPagerItem(position).instantiate(pages.context, position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val o = super.instantiateItem(container, position)
        // Only Fragment results are recorded; anything else is returned untracked.
        if (o is Fragment)
            holder.put(position, WeakReference(o))
        return o
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        holder.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getPagerItem(position).title
    }

    override fun getPageWidth(position: Int): Float {
        return super.getPageWidth(position)
    }

    fun getPage(position: Int): Fragment? {
        val ref = holder.get(position)
        return ref?.get()
    }

    protected fun getPagerItem(position: Int): FragmentPagerItem {
        return pages[position]
    }

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        // Never maintain any states from the base class, just null it out
        if (bundle != null) {
            // With the saved fragment states set to null, restored pages have no earlier per-page
            // state to reload.
            bundle.putParcelableArray("states", null)
        }
        return bundle
    }

}
