/*
 * Packs the expert's actualAdvice text and its actualAdviceTimestamp into a PersonalNote,
 * unchanged and in that order.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.PersonalNote

internal object PersonalNoteMapper : (ExpertDetails) -> PersonalNote {
    override fun invoke(expDetails : ExpertDetails): PersonalNote {
        return PersonalNote(expDetails.actualAdvice, expDetails.actualAdviceTimestamp)
    }
}
