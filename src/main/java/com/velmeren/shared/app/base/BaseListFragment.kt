/*
 * Chooses between the expert call screen and the expert callback screen for one expert and opens
 * it on the back stack. Both private helpers build the same Bundle, holding the details as a
 * Parcelable and the listing number as a String, then attach it to a new fragment. Only the public
 * entry point decides which helper runs. Subclasses must provide localize.
 */
package com.velmeren.shared.app.base

import android.os.Bundle

import com.velmeren.shared.app.model.expert.expertNewModels.ProductType
import com.velmeren.shared.app.model.expert.expertNewModels.findProduct
import com.velmeren.shared.app.model.expert.expertNewModels.isAvailable
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment

abstract class BaseListFragment : BaseFragment() {

    private fun navigateToExpertCallbackFragment(expertDetails: ContentItemForDetails) {
        val expertCallbackFragment = ExpertCallbackFragment()
        val bundle = Bundle()

        // The listing number is stored as a String, not an Int, so a reader of this key must parse
        // it back.
        bundle.putParcelable("ContentItemForList", expertDetails)
        bundle.putString("LISTING_NO", expertDetails.listingNo.toString())

        expertCallbackFragment.arguments = bundle

        changeFragmentByAddingToBackstack(requireActivity(), expertCallbackFragment)
    }

    private fun navigateToExpertCallFragment(expertDetails: ContentItemForDetails) {
        val expertCallFragment = ExpertCallFragment()
        val bundle = Bundle()

        bundle.putParcelable("ContentItemForList", expertDetails)
        bundle.putString("LISTING_NO", expertDetails.listingNo.toString())

        expertCallFragment.arguments = bundle

        changeFragmentByAddingToBackstack(requireActivity(), expertCallFragment)
    }

    /**
     * If the products have no CALL entry, findProduct gives null, the let block is skipped and
     * neither screen opens.
     */
    fun navigateToExpertCallbackFragmentWithUpToDateInfos(expertDetails: ContentItemForDetails) {
        // requireActivity throws IllegalStateException on a detached fragment, so the method stops
        // here before either helper can reach it.
        if (isAdded.not()) return
        // an available call product opens the call screen, otherwise the callback screen
        expertDetails.products.findProduct(ProductType.CALL)?.let { callProduct ->
            if (callProduct.isAvailable()) {
                navigateToExpertCallFragment(expertDetails)
            } else {
                navigateToExpertCallbackFragment(expertDetails)
            }
        }
    }

    abstract override fun localize()
}
