/*
 * Wraps ExpertListingQuery.RatingAverage1.invoke in the ResponseFieldMapper interface, so map
 * builds a RatingAverage1 directly from the reader it is given.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingAverage1Mapper : ResponseFieldMapper<ExpertListingQuery.RatingAverage1> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.RatingAverage1  = ExpertListingQuery.RatingAverage1.invoke(responseReader)
}
