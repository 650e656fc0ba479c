/*
 * Converts each AdviceArea into the listing-detail AdviceArea, in the same order, turning its no
 * into a string via toString and passing value through unchanged.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceArea as ExpertAdviceArea

internal object AdviceAreaMapper : (List<AdviceArea>) -> List<ExpertAdviceArea> {
    override fun invoke(adviceArea: List<AdviceArea>): List<ExpertAdviceArea> {
        return adviceArea.map { ExpertAdviceArea(it.no.toString(), it.value) }
    }
}
