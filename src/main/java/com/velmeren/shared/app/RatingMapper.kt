/*
 * Exposes ExpertListingQuery.Rating.invoke as a ResponseFieldMapper, building a Rating from
 * whatever reader map receives, with no extra steps.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingMapper : ResponseFieldMapper<ExpertListingQuery.Rating> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Rating  = ExpertListingQuery.Rating.invoke(responseReader)
}
