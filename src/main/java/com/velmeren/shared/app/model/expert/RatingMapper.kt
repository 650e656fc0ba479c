/*
 * Assembles an expert's full Rating by delegating to other mappers: ExpertRatingAverageMapper
 * gives the average, RatingBucketsMapper the per-star counts and ReviewsMapper the reviews, while
 * countRatings is copied directly.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.Rating as ExpertRating

internal object RatingMapper : (ExpertDetails) -> ExpertRating {
    override fun invoke(expDetails: ExpertDetails): ExpertRating {
        return ExpertRating(
            ratingAverage = expDetails.run { ExpertRatingAverageMapper.invoke(this@run) },
            ratingBuckets = expDetails.run { RatingBucketsMapper.invoke(this@run) },
            ratingCount = expDetails.countRatings,
            reviews = expDetails.ratingList.run { ReviewsMapper.invoke(this@run) },
        )
    }
}
