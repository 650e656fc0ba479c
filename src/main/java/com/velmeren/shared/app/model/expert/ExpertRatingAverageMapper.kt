package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.RatingAverage

internal object ExpertRatingAverageMapper : (ExpertDetails) -> RatingAverage {
    override fun invoke(expDetails: ExpertDetails): RatingAverage {
        // Stars are passed first and the average second, both widened to Double.
        return RatingAverage(expDetails.stars.toDouble(), expDetails.ratingAverage.toDouble())
    }
}
