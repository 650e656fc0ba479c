/*
 * Adapts ExpertListingQuery.RatingBucket.invoke to ResponseFieldMapper, so map builds a
 * RatingBucket directly from the reader it receives.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingBucketMapper : ResponseFieldMapper<ExpertListingQuery.RatingBucket> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.RatingBucket  = ExpertListingQuery.RatingBucket.invoke(responseReader)
}
