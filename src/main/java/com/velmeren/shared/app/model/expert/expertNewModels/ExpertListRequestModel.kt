/*
 * Mutable request parameters for an expert list: a size defaulting to 1000, listing numbers to
 * exclude, and an optional filter and sort.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import com.velmeren.shared.app.type.ExpertListingFilter
import com.velmeren.shared.app.type.ExpertListingSort

data class ExpertListRequestModel(
        var size: Int = 1000,
        var excludeListingNos: List<String>? = null,
        var filter: ExpertListingFilter? = null,
        var orderBy: ExpertListingSort? = null,
)
