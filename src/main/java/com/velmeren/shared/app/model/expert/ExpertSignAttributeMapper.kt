/*
 * Wraps the expert's expertSign in a single CustomAttribute with code "expertSign", so the
 * returned list always holds exactly one entry.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.CustomAttribute

internal object ExpertSignAttributeMapper : (ExpertDetails) -> List<CustomAttribute> {
    override fun invoke(expertDetails : ExpertDetails): List<CustomAttribute> {
        return listOf(CustomAttribute(
            attCode = "expertSign",
            attValue = expertDetails.expertSign
        ))
    }
}
