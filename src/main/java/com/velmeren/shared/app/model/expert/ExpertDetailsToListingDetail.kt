/*
 * Converts an ExpertDetails into a ListingDetail. The singleton can be passed anywhere a function
 * of that type is expected, for example to a list's map.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ListingDetail

object ExpertDetailsToListingDetail : (ExpertDetails) -> ListingDetail {
    /**
     * Values are passed by position, so their order must follow ListingDetail's constructor
     * parameters.
     */
    override fun invoke(expDetails: ExpertDetails) =
            ListingDetail(
                expDetails.adviceArea.mapAdviceAreas(),
                expDetails.adviceMethod.mapAdviceMethods(),
                expDetails.mapCustomAttributes(),
                expDetails.description,
                expDetails.expertCode,
                expDetails.interview,
                expDetails.mapMultimediaProfiles(),
                expDetails.mapPersonalNote(),
                expDetails.expertQualifications.mapQualifications(),
                expDetails.mapRating(),
                expDetails.q2Seminars.mapSeminars()
            )
}
