/*
 * Adapts ExpertListingQuery.Reviews.invoke to ResponseFieldMapper, so map builds a Reviews value
 * directly from the reader it receives.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReviewsMapper : ResponseFieldMapper<ExpertListingQuery.Reviews> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Reviews  = ExpertListingQuery.Reviews.invoke(responseReader)
}
