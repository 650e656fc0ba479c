/*
 * Builds the expert's multimedia profiles from two availability flags, adding audio first and then
 * video. The result can hold zero, one or two entries, and an expert with neither flag set gets an
 * empty list.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaType

internal object MultimediaProfilesMapper : (ExpertDetails) -> List<MultimediaProfile> {
    override fun invoke(expDetails : ExpertDetails): List<MultimediaProfile> {
        var list = mutableListOf<MultimediaProfile>()

        if (expDetails.audioAvailable) {
            list.add(MultimediaProfile(
                multimediaType = MultimediaType.AUDIO,
                url = expDetails.audioProfile,
                duration = expDetails.audioProfileDuration?.toIntOrNull()
            ))
        }

        if (expDetails.videoAvailable) {
            list.add(MultimediaProfile(
                multimediaType = MultimediaType.VIDEO,
                url = expDetails.videoProfile,
            ))
        }

        return list
    }
}
