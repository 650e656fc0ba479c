/*
 * Abstract base fragment whose subclasses share a nullable listing number, expert details and
 * expert name, and must supply their own localize implementation.
 */
package com.velmeren.shared.app.ui.expertDetails

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.ui.baseFragments.BaseFragment

abstract class DetailedExpertFragmentBase : BaseFragment() {
    @JvmField
    protected var listingNo: String? = null
    @JvmField
    protected var expertDetails: ContentItemForDetails? = null
    @JvmField
    protected var expertName: String? = null

    abstract override fun localize()
}
