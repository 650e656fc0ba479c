/*
 * Wraps ExpertListingQuery.RatingAverage.invoke in the ResponseFieldMapper interface, so map
 * builds a RatingAverage directly from the reader it is given.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingAverageMapper : ResponseFieldMapper<ExpertListingQuery.RatingAverage> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.RatingAverage  = ExpertListingQuery.RatingAverage.invoke(responseReader)
}
