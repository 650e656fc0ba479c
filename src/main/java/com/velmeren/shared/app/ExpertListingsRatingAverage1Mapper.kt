/*
 * Wraps RatingAverage1.invoke as a ResponseFieldMapper, so this nested rating-average object can
 * be parsed wherever Apollo expects a field mapper.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.RatingAverage1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

private object ExpertListingsRatingAverage1Mapper : ResponseFieldMapper<RatingAverage1?> {
  override fun map(responseReader: ResponseReader): RatingAverage1? = RatingAverage1.invoke(responseReader)
}
