/*
 * Wraps ExpertListingQuery.RatingAverage1.invoke as a plain function object, so it can be passed
 * wherever a reader-to-object function is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingRatingAverageReader : Function1<ResponseReader, ExpertListingQuery.RatingAverage1> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.RatingAverage1 =
      ExpertListingQuery.RatingAverage1.invoke(reader)
}
