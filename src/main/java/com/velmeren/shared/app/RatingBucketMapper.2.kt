/*
 * Wraps RatingBucket.invoke as a ResponseFieldMapper, so a rating bucket object can be parsed
 * wherever Apollo expects a field mapper.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.RatingBucket
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

private object ExpertListingsRatingBucketMapper : ResponseFieldMapper<RatingBucket?> {
  override fun map(responseReader: ResponseReader): RatingBucket? = RatingBucket.invoke(responseReader)
}
