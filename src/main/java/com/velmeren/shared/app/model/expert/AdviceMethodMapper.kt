/*
 * Converts each AdviceMethod into the listing-detail AdviceMethod, keeping input order and length,
 * with no turned into a string via toString and value copied as is.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceMethod as ExpertAdviceMethod

internal object AdviceMethodMapper : (List<AdviceMethod>) -> List<ExpertAdviceMethod> {
    override fun invoke(adviceMethod: List<AdviceMethod>): List<ExpertAdviceMethod> {
        return adviceMethod.map { ExpertAdviceMethod(it.no.toString(), it.value) }
    }
}
