package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.RatingBucket

internal object RatingBucketsMapper : (ExpertDetails) -> List<RatingBucket> {
    override fun invoke(expDetails: ExpertDetails): List<RatingBucket> {
        // Always five buckets in ascending star order, even when every count is zero.
        return listOf(
            RatingBucket(count = expDetails.ratings1Count, amountStars = 1),
            RatingBucket(count = expDetails.ratings2Count, amountStars = 2),
            RatingBucket(count = expDetails.ratings3Count, amountStars = 3),
            RatingBucket(count = expDetails.ratings4Count, amountStars = 4),
            RatingBucket(count = expDetails.ratings5Count, amountStars = 5)
        )
    }
}
