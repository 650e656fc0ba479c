/*
 * Spreads the expert's per-star rating counts into five RatingBucket entries in ascending order,
 * pairing ratingsNCount with value N for N from 1 to 5. All five buckets are returned even when a
 * count is zero.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.RatingBucket

internal object RatingBucketsMapper : (ExpertDetails) -> List<RatingBucket> {
    override fun invoke(expDetails: ExpertDetails): List<RatingBucket> {
        return listOf(
            RatingBucket(ratingCount = expDetails.ratings1Count, ratingValue = 1),
            RatingBucket(ratingCount = expDetails.ratings2Count, ratingValue = 2),
            RatingBucket(ratingCount = expDetails.ratings3Count, ratingValue = 3),
            RatingBucket(ratingCount = expDetails.ratings4Count, ratingValue = 4),
            RatingBucket(ratingCount = expDetails.ratings5Count, ratingValue = 5)
        )
    }
}
