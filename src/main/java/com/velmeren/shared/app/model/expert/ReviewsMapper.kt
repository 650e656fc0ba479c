/*
 * Turns each Rating into a ReviewContent in input order, carrying over comment, datum, rating and
 * subject along with a masked memberId. The list is then wrapped in Reviews, and an empty input
 * gives an empty content list.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ReviewContent
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.Reviews

internal object ReviewsMapper : (List<Rating>) -> Reviews {
    override fun invoke(ratingsIn: List<Rating>): Reviews {
        val reviewList = mutableListOf<ReviewContent>()
        ratingsIn.forEach {
            // Mask the member id, keeping only its first five and last four characters
            val memberId = it.memberId.run {
                // For example, "ABCDEFGHIJKL" becomes "ABCDE*****IJKL". With nine characters or
                // fewer the two parts overlap, so "ABC" becomes "ABC*****ABC".
                take(5) + "*****" + takeLast(4)
            }

            reviewList.add(
                ReviewContent(
                    it.comment,
                    it.datum,
                    memberId,
                    it.rating,
                    it.subject
                )
            )
        }

        return Reviews(content = reviewList)
    }
}
