/*
 * Wraps RatingAverage.invoke as a Function1 over a ResponseReader, so it can be passed wherever a
 * reader function value is needed.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingsRatingAverageReader : Function1<ResponseReader, ExpertListingsQuery.RatingAverage> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.RatingAverage =
      ExpertListingsQuery.RatingAverage.invoke(reader)
}
