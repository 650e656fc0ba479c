/*
 * Exposes Reviews.invoke as a ResponseFieldMapper, so the reviews object can be parsed wherever
 * Apollo expects a field mapper.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.Reviews
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

private object ExpertListingsReviewsMapper : ResponseFieldMapper<Reviews?> {
  override fun map(responseReader: ResponseReader): Reviews? = Reviews.invoke(responseReader)
}
