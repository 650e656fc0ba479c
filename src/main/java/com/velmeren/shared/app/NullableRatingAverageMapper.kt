/*
 * Wraps RatingAverage.invoke as a ResponseFieldMapper, so this rating-average object can be parsed
 * wherever Apollo expects a field mapper.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.RatingAverage
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

private object NullableRatingAverageMapper : ResponseFieldMapper<RatingAverage?> {
  override fun map(responseReader: ResponseReader): RatingAverage? = RatingAverage.invoke(responseReader)
}
